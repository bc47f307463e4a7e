// Part of the stand-in API server (see ApiServer): my orders (the user's loan applications kept by
// LoanRoutes), their repay plans and repayments; the bill book (bills by periods, totals, month sums,
// repaid marks), the bill reminder switch and the station list bills are recorded against.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class OrderBillRoutes {

    /** One period of a bill. */
    public static class SubBill {
        public int id;
        public LocalDate date;
        public BigDecimal amount;
        public boolean paid;
    }

    /** One loan of another platform recorded in the bill book. */
    public static class Bill {
        public int id;
        public int userId;
        public int loanId;
        public int loanType;
        public String loanName;
        public String picture;
        public LocalDate loanDate;
        public final List<SubBill> periods = new ArrayList<>();
    }

    private static final Map<ApiServer, OrderBillRoutes> OF = new WeakHashMap<>();

    private final ApiServer server;
    private final JsonObject data;
    public final List<Bill> bills = new CopyOnWriteArrayList<>();
    /** custom loans by id: name */
    private final Map<Integer, String> customLoans = new ConcurrentHashMap<>();
    /** order dates, by orderNo */
    private final Map<String, LocalDate> orderDates = new ConcurrentHashMap<>();
    /** users with the bill reminder off */
    private final Map<Integer, Boolean> reminderOff = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);

    private OrderBillRoutes(ApiServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static synchronized OrderBillRoutes of(ApiServer server) {
        OrderBillRoutes r = OF.get(server);
        if (r == null) {
            try (Reader in = Files.newBufferedReader(Paths.get("stubs", "server", "loans.json"), StandardCharsets.UTF_8)) {
                r = new OrderBillRoutes(server, new JsonParser().parse(in).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("loan seed data missing", e);
            }
            r.register();
            OF.put(server, r);
        }
        return r;
    }

    public List<Bill> billsOf(Store.User user) {
        List<Bill> list = new ArrayList<>();
        for (Bill b : bills)
            if (b.userId == user.id)
                list.add(b);
        return list;
    }

    /** A repayment made on the repay web page (getApplyRepayUrl's h5_url): the current period of a lent order is repaid today. */
    public void repay(String orderNo) {
        for (LoanRoutes.Order o : LoanRoutes.of(server).orders)
            if (o.orderNo.equals(orderNo) && "3".equals(o.status) && !o.settled) {
                o.repaid.add(LocalDate.now());
                o.settled = o.repaid.size() == o.trial.repayPlan.size();
                return;
            }
        throw new IllegalStateException("no lent order to repay: " + orderNo);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Object page(String key, List<?> all, Req req) throws ApiServer.ApiError {
        int size = Math.max(1, req.num("pageSize", 10));
        int index = Math.max(1, req.num("pageIndex", 1));
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put(key, all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size)));
        return new ApiServer.Page(rec, index, Math.max(1, (all.size() + size - 1) / size));
    }

    private JsonObject loan(int id) {
        for (JsonElement e : data.getAsJsonArray("loans"))
            if (e.getAsJsonObject().get("id").getAsInt() == id)
                return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- orders

    private LoanRoutes.Order order(Req req) throws ApiServer.ApiError {
        String no = req.need("orderNo");
        for (LoanRoutes.Order o : LoanRoutes.of(server).ordersOf(req.user))
            if (o.orderNo.equals(no))
                return o;
        throw new ApiServer.ApiError(400, "订单不存在");
    }

    /** The client's state code: 2 待绑卡, 3 待申请 (card bound, the user confirms), 7 待还款 (lent), 8 已结清. */
    public static String appState(LoanRoutes.Order o) {
        if (o.settled)
            return "8";
        return "3".equals(o.status) ? "7" : "2".equals(o.status) ? "3" : "2";
    }

    /** Due date of a period from the day lent (today until then): monthly products once a month, the others at the end of the term in days. */
    private static LocalDate due(LoanRoutes.Order o, int period) {
        LocalDate start = o.lentOn == null ? LocalDate.now() : o.lentOn;
        return o.trial.termType == 2 ? start.plusMonths(period) : start.plusDays(o.trial.term);
    }

    /** The period to repay next (1-based), or the last one of a settled order. */
    private static int current(LoanRoutes.Order o) {
        return Math.min(o.repaid.size() + 1, o.trial.repayPlan.size());
    }

    private static BigDecimal periodAmount(LoanRoutes.Order o, int period) {
        return new BigDecimal(o.trial.repayPlan.get(period - 1).get("amount"));
    }

    private Map<String, Object> orderItem(LoanRoutes.Order o) {
        JsonObject l = loan(o.loanId);
        LocalDate next = due(o, current(o));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", o.orderNo);
        item.put("productId", String.valueOf(o.loanId));
        item.put("orderNo", o.orderNo);
        item.put("amount", money(o.trial.amount));
        item.put("createTime", orderDates.computeIfAbsent(o.orderNo, k -> LocalDate.now()).toString());
        item.put("penaltyDay", "0");
        item.put("productConsumerHotline", "4000000000");
        item.put("proName", o.loanName);
        item.put("picture", l == null ? "" : l.get("picture").getAsString());
        item.put("repaymentDay", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), next)));
        item.put("repayTime", next.toString());
        item.put("appState", appState(o));
        return item;
    }

    private void registerOrders() {
        // 借款单列表: the user's orders of a state ("" = all), page by page
        server.route("mobile/loanborrow/getBorrowLoanList.htm", true, req -> {
            String status = req.str("borrowStatus");
            List<Object> all = new ArrayList<>();
            for (LoanRoutes.Order o : LoanRoutes.of(server).ordersOf(req.user))
                if (status == null || status.isEmpty() || status.equals(appState(o)))
                    all.add(orderItem(o));
            return page("list", all, req);
        });

        server.route("mobile/loanborrow/getBorrowLoanDetail.htm", true, req -> {
            LoanRoutes.Order o = order(req);
            Map<String, Object> rec = orderItem(o);
            rec.remove("id");
            rec.remove("orderNo");
            rec.put("isPage", 1);
            rec.put("realAmount", money(o.trial.realAmount));
            BigDecimal repaidAmount = BigDecimal.ZERO;
            for (int i = 1; i <= o.repaid.size(); i++)
                repaidAmount = repaidAmount.add(periodAmount(o, i));
            rec.put("realRepayAmount", money(repaidAmount));
            rec.put("realRepayTime", o.repaid.isEmpty() ? "" : o.repaid.get(o.repaid.size() - 1).toString());
            rec.put("stageType", loan(o.loanId).get("stage_type").getAsString());
            rec.put("timeLimit", String.valueOf(o.trial.term));
            rec.put("feeTotal", money(o.trial.interest.add(o.trial.serviceFee)));
            rec.put("shouldAmount", money(periodAmount(o, current(o))));
            rec.put("penaltyAmout", "0.00");
            List<LoanRoutes.Card> cards = LoanRoutes.of(server).cardsOf(req.user);
            rec.put("bankName", cards.isEmpty() ? "" : cards.get(0).bankName);
            rec.put("cardNo", cards.isEmpty() ? "" : cards.get(0).cardNo);
            rec.put("loanTime", o.lentOn == null ? "" : o.lentOn.toString());
            rec.put("canLoanTime", "");
            rec.put("totalPeriod", String.valueOf(o.trial.repayPlan.size()));
            rec.put("periodNo", String.valueOf(current(o)));
            return rec;
        });

        // 还款计划: the periods of the order's trial
        server.route("mobile/loanborrow/getBorrowRepayList.htm", true, req -> {
            LoanRoutes.Order o = order(req);
            List<Object> list = new ArrayList<>();
            for (Map<String, String> row : o.trial.repayPlan) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("periodNo", row.get("period"));
                item.put("amount", Double.parseDouble(row.get("amount")));
                item.put("principle", Double.parseDouble(row.get("principal")));
                item.put("interest", Double.parseDouble(row.get("interest")));
                item.put("serviceFee", 0);
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("totalPeriod", String.valueOf(list.size()));
            rec.put("list", list);
            return rec;
        });

        // 还款详情: each period with its due date and what is repaid of it
        server.route("mobile/loanborrow/getBorrowRepaid.htm", true, req -> {
            LoanRoutes.Order o = order(req);
            List<Object> list = new ArrayList<>();
            for (Map<String, String> row : o.trial.repayPlan) {
                int period = Integer.parseInt(row.get("period"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("amount", row.get("amount"));
                item.put("interest", row.get("interest"));
                item.put("penaltyAmout", "0.00");
                item.put("periodNo", row.get("period"));
                item.put("repayTime", due(o, period).toString());
                item.put("alreadyRepayAmount", period <= o.repaid.size() ? row.get("amount") : "0.00");
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("totalPeriod", String.valueOf(list.size()));
            rec.put("list", list);
            return rec;
        });

        server.route("mobile/loanborrow/getApplyRepayUrl.htm", true, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("h5_url", "http://h5.invalid/repay?orderNo=" + order(req).orderNo);
            return rec;
        });

        server.route("mobile/loanborrow/getComfirmStatusUrl.htm", true, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("h5_url", "http://h5.invalid/confirm?orderNo=" + order(req).orderNo);
            return rec;
        });

        // 申请确认: with the card bound the user confirms; the stand-in lender reviews and lends it at once
        server.route("mobile/loanborrow/orderConfirmApply.htm", true, req -> {
            LoanRoutes.Order o = order(req);
            if (!"2".equals(o.status))
                throw new ApiServer.ApiError(400, "1".equals(o.status) ? "请先绑定银行卡" : "订单已确认");
            o.status = "3";
            o.lentOn = LocalDate.now();
            return null;
        });
    }

    // ---------------------------------------------------------------- bills

    private Bill bill(Req req, int id) throws ApiServer.ApiError {
        for (Bill b : billsOf(req.user))
            if (b.id == id)
                return b;
        throw new ApiServer.ApiError(400, "账单不存在");
    }

    private static BigDecimal waiting(Bill b) {
        BigDecimal sum = BigDecimal.ZERO;
        for (SubBill s : b.periods)
            if (!s.paid)
                sum = sum.add(s.amount);
        return sum;
    }

    private static BigDecimal total(Bill b) {
        BigDecimal sum = BigDecimal.ZERO;
        for (SubBill s : b.periods)
            sum = sum.add(s.amount);
        return sum;
    }

    private static int paidCount(Bill b) {
        int n = 0;
        for (SubBill s : b.periods)
            n += s.paid ? 1 : 0;
        return n;
    }

    /** The first unpaid period, or the last one of a settled bill. */
    private static SubBill current(Bill b) {
        for (SubBill s : b.periods)
            if (!s.paid)
                return s;
        return b.periods.get(b.periods.size() - 1);
    }

    private static int days(LocalDate date) {
        return (int) ChronoUnit.DAYS.between(LocalDate.now(), date);
    }

    private static Map<String, Object> billItem(Bill b) {
        SubBill cur = current(b);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", b.id);
        item.put("loanName", b.loanName);
        item.put("picture", b.picture);
        item.put("period", b.periods.indexOf(cur) + 1);
        item.put("periodNum", b.periods.size());
        item.put("payPeriod", paidCount(b));
        item.put("periodLoanAmount", money(cur.amount));
        item.put("repaymentDate", cur.date.toString());
        item.put("repaymentDay", days(cur.date));
        item.put("waitLoanAmount", money(waiting(b)));
        item.put("totalLoanAmount", total(b).doubleValue());
        return item;
    }

    private static Map<String, Object> recordItem(Bill b) {
        Map<String, Object> item = billItem(b);
        item.remove("period");
        item.remove("periodLoanAmount");
        item.remove("repaymentDate");
        item.put("loanId", b.loanId);
        item.put("loanType", b.loanType);
        item.put("isSettle", paidCount(b) == b.periods.size() ? 1 : 0);
        item.put("isDelete", 0);
        item.put("loanDate", b.loanDate.toString());
        item.put("updateTime", LocalDate.now().toString());
        return item;
    }

    /** The periods of the user's bills due from dateStr to dateEnd (yyyy-MM-dd, compared as text so "-31" ends any month). */
    private List<Object[]> inRange(Req req) throws ApiServer.ApiError {
        String from = req.need("dateStr");
        String to = req.need("dateEnd");
        List<Object[]> list = new ArrayList<>();
        for (Bill b : billsOf(req.user))
            for (SubBill s : b.periods) {
                String d = s.date.toString();
                if (d.compareTo(from) >= 0 && d.compareTo(to) <= 0)
                    list.add(new Object[]{b, s});
            }
        list.sort((x, y) -> ((SubBill) x[1]).date.compareTo(((SubBill) y[1]).date));
        return list;
    }

    private static String unpaidSum(List<Object[]> range) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object[] r : range)
            if (!((SubBill) r[1]).paid)
                sum = sum.add(((SubBill) r[1]).amount);
        return money(sum);
    }

    private String stationName(int loanType, int loanId) throws ApiServer.ApiError {
        String name = loanType == 2 ? customLoans.get(loanId) : loan(loanId) == null ? null : loan(loanId).get("name").getAsString();
        if (name == null)
            throw new ApiServer.ApiError(400, "请选择借款平台");
        return name;
    }

    private void registerBills() {
        // 记账: a new bill (or, with id, the bill replaced) of periodNum periods of totalLoanAmount each, one a month from loanDate
        server.route("mobile/loanBill/bookkeeping.htm", true, req -> {
            int loanType = req.num("loanType", 1);
            int loanId = req.num("loanId", 0);
            int periodNum = req.num("periodNum", 1);
            BigDecimal amount;
            LocalDate date;
            try {
                amount = new BigDecimal(req.need("totalLoanAmount"));
                date = LocalDate.parse(req.need("loanDate"));
            } catch (RuntimeException e) {
                throw new ApiServer.ApiError(400, "还款金额或日期有误");
            }
            if (amount.signum() <= 0)
                throw new ApiServer.ApiError(400, "请输入正确的还款金额");
            if (periodNum < 1)
                throw new ApiServer.ApiError(400, "请输入正确的期数");
            Bill old = req.num("id", 0) > 0 ? bill(req, req.num("id", 0)) : null;
            Bill b = new Bill();
            b.id = old != null ? old.id : nextId.getAndIncrement();
            b.userId = req.user.id;
            b.loanType = loanType;
            b.loanId = loanId;
            b.loanName = stationName(loanType, loanId);
            JsonObject l = loanType == 2 ? null : loan(loanId);
            b.picture = l == null ? "" : l.get("picture").getAsString();
            b.loanDate = date;
            for (int i = 0; i < periodNum; i++) {
                // a period that stays keeps its id and repaid mark
                SubBill kept = old != null && i < old.periods.size() ? old.periods.get(i) : null;
                SubBill s = new SubBill();
                s.id = kept != null ? kept.id : nextId.getAndIncrement();
                s.paid = kept != null && kept.paid;
                s.date = date.plusMonths(i);
                s.amount = amount;
                b.periods.add(s);
            }
            if (old != null) {
                bills.set(bills.indexOf(old), b);
            } else {
                bills.add(b);
            }
            return null;
        });

        // 还款账单列表: unsettled bills, nearest due first
        server.route("mobile/loanBill/getBillIndexList.htm", true, req -> {
            List<Bill> open = new ArrayList<>();
            for (Bill b : billsOf(req.user))
                if (paidCount(b) < b.periods.size())
                    open.add(b);
            open.sort((x, y) -> current(x).date.compareTo(current(y).date));
            List<Object> all = new ArrayList<>();
            for (Bill b : open)
                all.add(billItem(b));
            return page("list", all, req);
        });

        // 账单总计: what is left to repay of all the user's bills
        server.route("mobile/loanBill/getBillAmountTotal.htm", true, req -> {
            BigDecimal sum = BigDecimal.ZERO;
            for (Bill b : billsOf(req.user))
                sum = sum.add(waiting(b));
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("total", sum.doubleValue());
            return rec;
        });

        // 账单记录: settled (isSettle=1) or unsettled bills
        server.route("mobile/loanBill/getTotalBillList.htm", true, req -> {
            int settle = req.num("isSettle", 0);
            List<Object> all = new ArrayList<>();
            for (Bill b : billsOf(req.user))
                if ((paidCount(b) == b.periods.size() ? 1 : 0) == settle)
                    all.add(recordItem(b));
            Object page = page("list", all, req);
            ((Map<String, Object>) ((ApiServer.Page) page).data).put("systemTime", System.currentTimeMillis());
            return page;
        });

        server.route("mobile/loanBill/delBill.htm", true, req -> {
            bills.remove(bill(req, req.num("id", 0)));
            return null;
        });

        // 账单详情: the bill with its totals and the current period's amount
        server.route("mobile/loanBill/getBillTotalDetail.htm", true, req -> {
            Bill b = bill(req, req.num("id", 0));
            Map<String, Object> rec = recordItem(b);
            rec.put("periodLoanAmount", money(current(b).amount));
            rec.put("userId", b.userId);
            return rec;
        });

        // 子账单: the bill's periods in order, with status 2 repaid, 1 not repaid
        server.route("mobile/loanBill/getSubBillList.htm", true, req -> {
            List<Object> all = new ArrayList<>();
            for (SubBill s : bill(req, req.num("id", 0)).periods) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", s.id);
                item.put("periodLoanAmount", money(s.amount));
                item.put("repaymentDate", s.date.toString());
                item.put("status", s.paid ? 2 : 1);
                all.add(item);
            }
            return page("list", all, req);
        });

        // 标记还款: status 2 repaid, 1 not repaid, of one period (sub bill id)
        server.route("mobile/loanBill/updateStatus.htm", true, req -> {
            int id = req.num("id", 0);
            int status = req.num("status", 0);
            if (status != 1 && status != 2)
                throw new ApiServer.ApiError(400, "状态有误");
            for (Bill b : billsOf(req.user))
                for (SubBill s : b.periods)
                    if (s.id == id) {
                        s.paid = status == 2;
                        return new LinkedHashMap<>();
                    }
            throw new ApiServer.ApiError(400, "账单不存在");
        });

        // 日历: the periods due in the range, and the unpaid sum of them
        server.route("mobile/loanBill/calendarList.htm", true, req -> {
            List<Object[]> range = inRange(req);
            List<Object> all = new ArrayList<>();
            for (Object[] r : range) {
                Bill b = (Bill) r[0];
                SubBill s = (SubBill) r[1];
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", b.id);
                item.put("loanName", b.loanName);
                item.put("period", b.periods.indexOf(s) + 1);
                item.put("periodLoanAmount", money(s.amount));
                item.put("periodNum", b.periods.size());
                item.put("picture", b.picture);
                item.put("repaymentDate", s.date.toString());
                item.put("repaymentDay", days(s.date));
                item.put("status", s.paid ? 2 : 1);
                item.put("subBillId", s.id);
                item.put("waitLoanAmount", money(waiting(b)));
                all.add(item);
            }
            Object page = page("list", all, req);
            ((Map<String, Object>) ((ApiServer.Page) page).data).put("loanAmount", unpaidSum(range));
            return page;
        });

        // 月统计: the unpaid sum and, per day of month, how many periods fall due
        server.route("mobile/loanBill/getBillMouthDetail.htm", true, req -> {
            List<Object[]> range = inRange(req);
            Map<String, String> remind = new TreeMap<>();
            for (Object[] r : range) {
                String day = String.valueOf(((SubBill) r[1]).date.getDayOfMonth());
                remind.put(day, String.valueOf(Integer.parseInt(remind.getOrDefault(day, "0")) + 1));
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("loanAmount", unpaidSum(range));
            rec.put("remindNum", remind);
            return rec;
        });

        // 自定义贷款: a platform by the user's own name
        server.route("mobile/loanBill/customizedLoan.htm", true, req -> {
            int id = 1000 + nextId.getAndIncrement();
            customLoans.put(id, req.need("loanName"));
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", id);
            return rec;
        });

        // 站点列表: the products, with the pinyin initial of each name
        server.route("mobile/loan/getList.htm", false, req -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("loans")) {
                JsonObject l = e.getAsJsonObject();
                String name = l.get("name").getAsString();
                String[] py = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", l.get("id").getAsInt());
                item.put("name", name);
                item.put("picture", l.get("picture").getAsString());
                item.put("initial", py == null ? "#" : py[0].substring(0, 1).toUpperCase());
                item.put("isCustomize", 0);
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", list);
            return rec;
        });

        // 账单通知: on (1) unless the user turned it off; modify switches it and answers the new state
        server.route("mobile/user/getRepaymentReminderStatus.htm", true, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("status", reminderOff.containsKey(req.user.id) ? 0 : 1);
            return rec;
        });
        server.route("mobile/user/modifyRepaymentReminderStatus.htm", true, req -> {
            if (reminderOff.remove(req.user.id) != null)
                return 1;
            reminderOff.put(req.user.id, true);
            return 0;
        });
    }

    private void register() {
        registerOrders();
        registerBills();
    }
}
