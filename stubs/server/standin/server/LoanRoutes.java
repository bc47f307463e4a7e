// Part of the stand-in API server (see ApiServer): the loan tab, loan detail, fee trial, applying for a
// loan and bank card binding. Loan products, banks and contracts come from stubs/server/loans.json; each
// user's applications (orders) and bound cards are kept here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public final class LoanRoutes {

    /** One application for a loan (what the orders screens list). */
    public static class Order {
        public String orderNo;
        public int userId;
        public int loanId;
        public String loanName;
        public Trial trial;
        /** 1 submitted, waiting for a bank card; 2 card bound, waiting for the user to confirm; 3 confirmed and lent */
        public String status = "1";
        /** the day it was lent (status 3) */
        public LocalDate lentOn;
        /** the days its periods were repaid, in order; settled once the last one is */
        public final List<LocalDate> repaid = new CopyOnWriteArrayList<>();
        public boolean settled;
    }

    /** One bound bank card. */
    public static class Card {
        public int userId;
        public String bankCode;
        public String bankName;
        public String cardNo;
        public String phone;
    }

    /** The fee trial of an amount over a term of a product. */
    public static class Trial {
        public BigDecimal amount;
        public BigDecimal interest;
        public BigDecimal serviceFee;
        public BigDecimal realAmount;
        public int term;
        public int termType;
        public List<Map<String, String>> repayPlan = new ArrayList<>();
    }

    private static final Pattern CARD_NO = Pattern.compile("\\d{16,19}");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Map<ApiServer, LoanRoutes> OF = new WeakHashMap<>();

    private final JsonObject data;
    private final ApiServer server;
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    public final List<Card> cards = new CopyOnWriteArrayList<>();
    /** loanIds of loanborrowlog/add calls, in order */
    public final List<String> applyClicks = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextOrder = new AtomicInteger(1);

    private LoanRoutes(ApiServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** The loan data of a server, made and its routes registered on first use. */
    public static synchronized LoanRoutes of(ApiServer server) {
        LoanRoutes loan = OF.get(server);
        if (loan == null) {
            try (Reader r = Files.newBufferedReader(Paths.get("stubs", "server", "loans.json"), StandardCharsets.UTF_8)) {
                loan = new LoanRoutes(server, new JsonParser().parse(r).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("loan seed data missing", e);
            }
            loan.register();
            OF.put(server, loan);
        }
        return loan;
    }

    public List<Order> ordersOf(Store.User user) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders)
            if (o.userId == user.id)
                list.add(o);
        return list;
    }

    public List<Card> cardsOf(Store.User user) {
        List<Card> list = new ArrayList<>();
        for (Card c : cards)
            if (c.userId == user.id)
                list.add(c);
        return list;
    }

    private JsonObject loan(String id) throws ApiServer.ApiError {
        for (JsonElement e : data.getAsJsonArray("loans"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id))
                return e.getAsJsonObject();
        throw new ApiServer.ApiError(400, "产品不存在");
    }

    private Order openOrder(Store.User user, int loanId) {
        for (Order o : ordersOf(user))
            if (o.loanId == loanId && !o.settled)
                return o;
        return null;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Interest and service fee: amount x rate% x term (rates are per term unit), taken when paid out; refused outside the product's range. */
    Trial trial(JsonObject loan, String amountText, String termText) throws ApiServer.ApiError {
        BigDecimal amount;
        int term;
        try {
            amount = new BigDecimal(amountText.trim());
            term = Integer.parseInt(termText.trim());
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(400, "借款金额或期限有误");
        }
        BigDecimal lowest = loan.get("lowest_money").getAsBigDecimal();
        BigDecimal highest = loan.get("highest_money").getAsBigDecimal();
        if (amount.compareTo(lowest) < 0 || amount.compareTo(highest) > 0)
            throw new ApiServer.ApiError(400, "借款金额须在" + money(lowest) + "元~" + money(highest) + "元之间");
        boolean known = false;
        for (String p : loan.get("period").getAsString().split(","))
            known |= Integer.parseInt(p) == term;
        if (!known)
            throw new ApiServer.ApiError(400, "借款期限有误");
        Trial t = new Trial();
        t.amount = amount;
        t.term = term;
        t.termType = loan.get("termType").getAsInt();
        BigDecimal units = BigDecimal.valueOf(term).movePointLeft(2);
        t.interest = amount.multiply(loan.get("rate").getAsBigDecimal()).multiply(units).setScale(2, RoundingMode.HALF_UP);
        t.serviceFee = amount.multiply(loan.get("serviceRate").getAsBigDecimal()).multiply(units).setScale(2, RoundingMode.HALF_UP);
        // the fees are taken when the loan is paid out: the amount borrowed is what is repaid
        t.realAmount = amount.subtract(t.interest).subtract(t.serviceFee);
        // monthly products repay once a month, the others once at the end
        int count = t.termType == 2 ? term : 1;
        BigDecimal principal = amount.divide(BigDecimal.valueOf(count), 2, RoundingMode.DOWN);
        for (int i = 1; i <= count; i++) {
            BigDecimal p = i < count ? principal : amount.subtract(principal.multiply(BigDecimal.valueOf(count - 1)));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("period", String.valueOf(i));
            row.put("principal", money(p));
            row.put("interest", "0");
            row.put("amount", money(p));
            t.repayPlan.add(row);
        }
        return t;
    }

    private Map<String, Object> trialRec(JsonObject loan, Trial t) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("interest", money(t.interest));
        rec.put("realAmount", money(t.realAmount));
        rec.put("amount", money(t.amount));
        rec.put("serviceFee", money(t.serviceFee));
        rec.put("termType", t.termType);
        rec.put("timeLimit", loan.get("period").getAsString());
        rec.put("interestRate", loan.get("rate").getAsDouble() / 100.0);
        rec.put("repayPlan", t.repayPlan);
        return rec;
    }

    private static Map<String, Object> listItem(JsonObject l) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", l.get("id").getAsString());
        item.put("name", l.get("name").getAsString());
        item.put("picture", l.get("picture").getAsString());
        item.put("tags", l.get("tags").getAsString());
        item.put("apply_number", l.get("apply_number").getAsInt());
        item.put("highest_money", l.get("highest_money").getAsInt());
        item.put("loanTime", l.get("time").getAsInt());
        item.put("rate", l.get("rate").getAsDouble());
        item.put("slogan", l.get("slogan").getAsString());
        item.put("productModel", l.get("productModel").getAsInt());
        item.put("temporarilyOff", "0");
        item.put("isLimit", "0");
        return item;
    }

    private Map<String, Object> detailRec(JsonObject l) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("id", l.get("id").getAsInt());
        rec.put("name", l.get("name").getAsString());
        rec.put("picture", l.get("picture").getAsString());
        rec.put("tags", l.get("tags").getAsString());
        rec.put("apply_number", l.get("apply_number").getAsInt());
        rec.put("lowest_money", l.get("lowest_money").getAsDouble());
        rec.put("highest_money", l.get("highest_money").getAsDouble());
        rec.put("stage_type", l.get("stage_type").getAsInt());
        rec.put("period", l.get("period").getAsString());
        rec.put("rate", l.get("rate").getAsString());
        rec.put("dailyServiceRate", l.get("serviceRate").getAsDouble());
        rec.put("time", l.get("time").getAsInt());
        rec.put("temporarilyOff", 0);
        rec.put("isLimit", 0);
        rec.put("interestRateStatement", "利率" + l.get("rate").getAsString() + "%/期");
        rec.put("repaymentStatement", l.get("termType").getAsInt() == 2 ? "按月等额本金还款" : "到期一次还本付息");
        rec.put("earlyRepaymentStatement", "可提前还款，利息按实际天数计算");
        rec.put("overdueStatement", "逾期按日收取借款金额0.1%的罚息");
        return rec;
    }

    private boolean authDone(Store.User user, String code) {
        MineRoutes.Profile p = MineRoutes.of(server).profile(user);
        switch (code) {
            case "name_state":
                return p.realName != null;
            case "id_state":
                return p.identityDone;
            case "contact_state":
                return p.contacts.size() == 2;
            case "other_state":
                return p.otherTemplateId != null;
            default:
                return false;
        }
    }

    private void register() {
        // 贷款列表: the products of a tag (0 = all), page by page
        server.route("mobile/loan/getAllLoanList.htm", false, req -> {
            int tag = req.num("loanSearchTagId", 0);
            int size = Math.max(1, req.num("pageSize", 10));
            int index = Math.max(1, req.num("pageIndex", 1));
            List<Object> all = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("loans")) {
                JsonObject l = e.getAsJsonObject();
                boolean tagged = tag == 0;
                for (JsonElement t : l.getAsJsonArray("tagIds"))
                    tagged |= t.getAsInt() == tag;
                if (tagged)
                    all.add(listItem(l));
            }
            int pages = Math.max(1, (all.size() + size - 1) / size);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size)));
            return new ApiServer.Page(rec, index, pages);
        });

        // 其他产品推荐: every product but this one
        server.route("mobile/loan/getdetailList.htm", false, req -> {
            String id = req.need("loanId");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("loans"))
                if (!e.getAsJsonObject().get("id").getAsString().equals(id))
                    list.add(listItem(e.getAsJsonObject()));
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", list);
            return rec;
        });

        server.route("mobile/loan/getLoanDetailsById.htm", false, req -> detailRec(loan(req.need("id"))));

        // 新版详情: the product, a trial of its highest amount over its longest term, and whether the user may apply
        server.route("mobile/loan/getApiLoanDetails.htm", true, req -> {
            JsonObject l = loan(req.need("id"));
            String[] periods = l.get("period").getAsString().split(",");
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("loanDetailEntity", detailRec(l));
            rec.put("borrow", trialRec(l, trial(l, l.get("highest_money").getAsString(), periods[periods.length - 1])));
            Order open = openOrder(req.user, l.get("id").getAsInt());
            if (open == null) {
                rec.put("acceptStatus", "200");
                rec.put("acceptMsg", "");
            } else {
                rec.put("acceptStatus", "300");
                rec.put("acceptMsg", "您已有一笔进行中的借款");
                rec.put("orderNo", open.orderNo);
            }
            return rec;
        });

        // 能否申请: real name first, then an open order of this product sends the user to it
        server.route("mobile/loan/validateCanLoan.htm", true, req -> {
            JsonObject l = loan(req.need("loanId"));
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("nameState", authDone(req.user, "name_state") ? "30" : "10");
            rec.put("verifyState", "30");
            rec.put("verifyRemark", "");
            Order open = openOrder(req.user, l.get("id").getAsInt());
            rec.put("appState", open == null ? "1" : "2");
            rec.put("appRemark", open == null ? "" : "借款审核中");
            rec.put("orderNo", open == null ? "" : open.orderNo);
            return rec;
        });

        // 复贷申请 (order push): the real-name state and the user's open order of the product, if any
        server.route("mobile/loan/getRepeatOrders.htm", true, req -> {
            Order open = openOrder(req.user, loan(req.need("id")).get("id").getAsInt());
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("nameState", authDone(req.user, "name_state") ? "30" : "10");
            rec.put("orderNo", open == null ? "" : open.orderNo);
            return rec;
        });

        server.route("mobile/loan/getBorrowingTrial.htm", false, req -> {
            JsonObject l = loan(req.need("loanId"));
            return trialRec(l, trial(l, req.need("loanAmount"), req.need("term")));
        });

        // 产品认证项: the product's auth items in order, with the user's state of each
        server.route("mobile/loan/getProductAuth.htm", true, req -> {
            JsonObject l = loan(req.need("id"));
            List<Object> list = new ArrayList<>();
            for (JsonElement e : l.getAsJsonArray("auths")) {
                String code = e.getAsString();
                Map<String, String> item = new LinkedHashMap<>();
                item.put("code", code);
                item.put("appName", "name_state".equals(code) ? "实名认证" : "contact_state".equals(code) ? "紧急联系人"
                        : "other_state".equals(code) ? "补充信息" : "身份认证");
                item.put("state", authDone(req.user, code) ? "30" : "10");
                item.put("icoUrl", "img/auth.png");
                item.put("url", "");
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("authlist", list);
            return rec;
        });

        server.route("mobile/loan/getLoanContract.htm", false, req -> {
            String id = req.need("loanId");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("contracts")) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("name", e.getAsJsonObject().get("name").getAsString());
                item.put("link", e.getAsJsonObject().get("link").getAsString() + "?loanId=" + id);
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", list);
            return rec;
        });

        // 贷款点击量
        server.route("mobile/loanborrowlog/add.htm", false, req -> {
            applyClicks.add(req.need("loanId"));
            return null;
        });

        // 确认申请: the amount and term are tried again; an order is made and the user goes on to bind a card
        server.route("mobile/loanborrow/applyLoan.htm", true, req -> {
            JsonObject l = loan(req.need("loanId"));
            JsonObject borrow;
            try {
                borrow = new JsonParser().parse(req.need("borrow")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiServer.ApiError(400, "借款信息有误");
            }
            if (!borrow.has("amount") || !borrow.has("timeLimit"))
                throw new ApiServer.ApiError(400, "借款信息有误");
            if (openOrder(req.user, l.get("id").getAsInt()) != null)
                throw new ApiServer.ApiError(400, "您已有一笔进行中的借款");
            Order o = new Order();
            o.trial = trial(l, borrow.get("amount").getAsString(), borrow.get("timeLimit").getAsString());
            o.orderNo = String.format("ZDB%06d", nextOrder.getAndIncrement());
            o.userId = req.user.id;
            o.loanId = l.get("id").getAsInt();
            o.loanName = l.get("name").getAsString();
            if (!cardsOf(req.user).isEmpty())
                o.status = "2";
            orders.add(o);
            Map<String, Object> borrowRec = new LinkedHashMap<>();
            borrowRec.put("orderNo", o.orderNo);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("borrow", borrowRec);
            rec.put("isPage", 1);
            rec.put("isBind", cardsOf(req.user).isEmpty() ? "0" : "1");
            rec.put("h5_url", "");
            return rec;
        });

        server.route("mobile/loanborrow/getBindCardUrl.htm", true, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("h5_url", "http://h5.invalid/bindCard?orderNo=" + req.need("orderNo"));
            return rec;
        });

        // 银行列表与持卡人
        server.route("mobile/bankCard/getBankCardList.htm", true, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", data.getAsJsonArray("banks"));
            rec.put("realName", MineRoutes.of(server).profile(req.user).realName);
            return rec;
        });

        // 绑卡: bank, card number, phone and the SMS code sent to that phone
        server.route("mobile/bankCard/doBindCard.htm", true, req -> {
            String bankCode = req.str("bankCode");
            String cardNo = req.str("cardNo");
            String phone = req.str("phone");
            String smsCode = req.str("smsCode");
            String bankName = null;
            for (JsonElement e : data.getAsJsonArray("banks"))
                if (e.getAsJsonObject().get("bank_code").getAsString().equals(bankCode))
                    bankName = e.getAsJsonObject().get("bank_name").getAsString();
            if (bankName == null)
                throw new ApiServer.ApiError(400, "请选择开户银行");
            if (cardNo == null || cardNo.isEmpty())
                throw new ApiServer.ApiError(400, "请输入银行卡号");
            if (!CARD_NO.matcher(cardNo).matches())
                throw new ApiServer.ApiError(400, "银行卡号格式不正确");
            if (phone == null || !PHONE.matcher(phone).matches())
                throw new ApiServer.ApiError(400, "请输入正确的手机号");
            if (smsCode == null || smsCode.isEmpty())
                throw new ApiServer.ApiError(400, "请输入验证码");
            if (!smsCode.equals(server.store.smsCode(phone)))
                throw new ApiServer.ApiError(400, "验证码错误");
            for (Card c : cardsOf(req.user))
                if (c.cardNo.equals(cardNo))
                    throw new ApiServer.ApiError(400, "该银行卡已绑定");
            server.store.smsCodes.remove(phone);
            Card card = new Card();
            card.userId = req.user.id;
            card.bankCode = bankCode;
            card.bankName = bankName;
            card.cardNo = cardNo;
            card.phone = phone;
            cards.add(card);
            for (Order o : ordersOf(req.user))
                if ("1".equals(o.status))
                    o.status = "2";
            return null;
        });
    }
}
