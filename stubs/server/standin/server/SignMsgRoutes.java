// Part of the stand-in API server (see ApiServer): daily sign, integral flow, invite info, the message
// centre and system messages. Each user's sign days, streak, integral flow, reminder switch, invite code
// and messages (with their read state) are kept here; the day is read from a clock a test can set.
package standin.server;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignMsgRoutes {

    /** One line of the integral flow. */
    public static class Flow {
        public final int integral;
        public final String remark;
        public final String createTime;

        public Flow(int integral, String remark, String createTime) {
            this.integral = integral;
            this.remark = remark;
            this.createTime = createTime;
        }
    }

    /** One message of the centre: kind "activity", "notice" or "system". */
    public static class Message {
        public final int id;
        public final String kind;
        public final String title;
        public final String content;
        public final String createTime;
        public volatile boolean read;

        Message(int id, String kind, String title, String content, String createTime) {
            this.id = id;
            this.kind = kind;
            this.title = title;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** What the server keeps of one user for these jobs. */
    public static class Account {
        public LocalDate lastSign;
        public int streak;
        public int integral;
        /** 1 reminder on, 2 off */
        public int remind = 2;
        public String inviteCode;
        public final List<Flow> flow = new CopyOnWriteArrayList<>();
        public final List<Message> messages = new CopyOnWriteArrayList<>();
    }

    /** Integral of day 1..7 of a sign streak; day 7 also draws the lottery. */
    static final int[] SIGN_INTEGRAL = {5, 10, 15, 20, 25, 30, 50};
    static final int FIRST_INVITE_INTEGRAL = 50;
    static final int SECOND_INVITE_INTEGRAL = 100;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Map<ApiServer, SignMsgRoutes> OF = new WeakHashMap<>();

    private final Map<Integer, Account> accounts = new ConcurrentHashMap<>();
    private final AtomicInteger nextMessageId = new AtomicInteger(1);
    private final ApiServer server;
    /** The server's clock: a test moves it to sign on another day. */
    public volatile Clock clock = Clock.systemDefaultZone();

    private SignMsgRoutes(ApiServer server) {
        this.server = server;
    }

    /** The data of a server for these jobs, made and its routes registered on first use. */
    public static synchronized SignMsgRoutes of(ApiServer server) {
        SignMsgRoutes routes = OF.get(server);
        if (routes == null) {
            routes = new SignMsgRoutes(server);
            routes.register(server);
            OF.put(server, routes);
        }
        return routes;
    }

    public Account account(Store.User user) {
        return accounts.computeIfAbsent(user.id, id -> new Account());
    }

    /** Puts a new unread message of a kind ("activity", "notice", "system") into the user's box. */
    public Message addMessage(Store.User user, String kind, String title, String content) {
        Message m = new Message(nextMessageId.getAndIncrement(), kind, title, content, LocalDateTime.now(clock).format(TIME));
        account(user).messages.add(m);
        return m;
    }

    private static void check(Req req) throws ApiServer.ApiError {
        if (req.num("userId", req.user.id) != req.user.id)
            throw new ApiServer.ApiError(400, "用户不匹配");
    }

    /** The streak as it stands today: it lapses when neither today nor yesterday was signed. */
    private int streakToday(Account a, LocalDate today) {
        if (a.lastSign == null || a.lastSign.isBefore(today.minusDays(1)))
            return 0;
        return a.streak;
    }

    private void register(ApiServer server) {
        // 签到信息: balance, signed today, days of the streak (1..7 of the week shown), reminder, rules
        server.route("mobile/userSign/getSignInfo.htm", true, req -> {
            check(req);
            Account a = account(req.user);
            LocalDate today = LocalDate.now(clock);
            int streak = streakToday(a, today);
            List<Map<String, Object>> rules = new ArrayList<>();
            for (int i = 0; i < SIGN_INTEGRAL.length; i++) {
                Map<String, Object> rule = new LinkedHashMap<>();
                rule.put("id", i + 1);
                rule.put("isRed", i == SIGN_INTEGRAL.length - 1 ? 1 : 0);
                rule.put("signCode", i + 1);
                rule.put("signIntegral", SIGN_INTEGRAL[i]);
                rule.put("signIntegralMax", SIGN_INTEGRAL[SIGN_INTEGRAL.length - 1]);
                rule.put("isLottery", i == SIGN_INTEGRAL.length - 1 ? 1 : 0);
                rules.add(rule);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("integralOverage", a.integral);
            rec.put("isSign", today.equals(a.lastSign));
            rec.put("signDay", streak == 0 ? 0 : (streak - 1) % SIGN_INTEGRAL.length + 1);
            rec.put("status", a.remind);
            rec.put("signRuleList", rules);
            return rec;
        });

        // 签到: once a day; the streak goes on from yesterday or starts again, its day gives the integral
        server.route("mobile/userSign/sign.htm", true, req -> {
            check(req);
            Account a = account(req.user);
            LocalDate today = LocalDate.now(clock);
            synchronized (a) {
                if (today.equals(a.lastSign))
                    throw new ApiServer.ApiError(400, "今天已经签到过了");
                a.streak = streakToday(a, today) + 1;
                a.lastSign = today;
                int integral = SIGN_INTEGRAL[(a.streak - 1) % SIGN_INTEGRAL.length];
                a.integral += integral;
                a.flow.add(new Flow(integral, "每日签到", LocalDateTime.now(clock).format(TIME)));
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("signIntegral", integral);
                return rec;
            }
        });

        // 签到提醒: switched only after today's sign; isSign tells the app whether it was
        server.route("mobile/userSign/updateSignRemind.htm", true, req -> {
            check(req);
            Account a = account(req.user);
            int status = req.num("status", 0);
            if (status != 1 && status != 2)
                throw new ApiServer.ApiError(400, "参数错误status");
            boolean signed = LocalDate.now(clock).equals(a.lastSign);
            if (signed)
                a.remind = status;
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("isSign", signed);
            return rec;
        });

        // 积分流水: newest first, paged
        server.route("mobile/integralFlow/list.htm", true, req -> {
            Account a = account(req.user);
            List<Flow> all = new ArrayList<>(a.flow);
            java.util.Collections.reverse(all);
            int size = Math.max(1, req.num("pageSize", 10));
            int index = Math.max(1, req.num("pageIndex", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
                Flow f = all.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("integral", String.valueOf(f.integral));
                item.put("remark", f.remark);
                item.put("createTime", f.createTime);
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("integralOverage", a.integral);
            rec.put("list", list);
            return new ApiServer.Page(rec, index, Math.max(1, (all.size() + size - 1) / size));
        });

        // 邀友信息: the user's invite link (made once) and what inviting has brought
        server.route("mobile/dailyTask/shareInviteInfo.htm", true, req -> {
            Account a = account(req.user);
            synchronized (a) {
                if (a.inviteCode == null)
                    a.inviteCode = Integer.toString(100000 + req.user.id * 7919 % 900000, 36).toUpperCase();
            }
            int invited = 0;
            int earned = 0;
            for (Flow f : a.flow)
                if (f.remark.startsWith("邀请")) {
                    invited++;
                    earned += f.integral;
                }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("inviteUserSum", invited);
            rec.put("integralFlowSum", earned);
            rec.put("firstIntegral", FIRST_INVITE_INTEGRAL);
            rec.put("secondIntegral", SECOND_INVITE_INTEGRAL);
            rec.put("shareUrl", this.server.baseUrl() + "h5/invite.html?inviteCode=" + a.inviteCode);
            rec.put("shareTitle", "邀请好友赢积分");
            rec.put("shareBody", "注册即得" + FIRST_INVITE_INTEGRAL + "积分");
            return rec;
        });

        // 消息中心: unread count and newest title of activities (num), notices (reminder), system (inform)
        server.route("mobile/activityNotice/index.htm", true, req -> {
            Account a = account(req.user);
            Map<String, Object> rec = new LinkedHashMap<>();
            String[][] groups = {{"activity", "num", "title"}, {"notice", "reminderNum", "reminderTitle"}, {"system", "informNum", "informTitle"}};
            for (String[] g : groups) {
                int unread = 0;
                String title = null;
                for (Message m : a.messages)
                    if (m.kind.equals(g[0])) {
                        title = m.title;
                        if (!m.read)
                            unread++;
                    }
                rec.put(g[1], unread);
                rec.put(g[2], title);
            }
            return rec;
        });

        // 未读消息数 (the mine tab's badge): the user's unread messages of every kind; the review switch as the home answers it
        server.route("mobile/activityNotice/getUnReadNum.htm", false, req -> {
            int unread = 0;
            if (req.user != null)
                for (Message m : account(req.user).messages)
                    if (!m.read)
                        unread++;
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("num", unread);
            rec.put("versonOpen", server.store.seed.getAsJsonObject("review").get("open").getAsString());
            rec.put("versonNumber", server.store.seed.getAsJsonObject("review").get("versionNumber").getAsString());
            return rec;
        });

        // 系统消息: newest first, paged; the messages of a page answered are read from then on
        server.route("mobile/systemInformation/list.htm", true, req -> {
            Account a = account(req.user);
            List<Message> all = new ArrayList<>();
            for (Message m : a.messages)
                if (m.kind.equals("system"))
                    all.add(0, m);
            int size = Math.max(1, req.num("pageSize", 10));
            int index = Math.max(1, req.num("pageIndex", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
                Message m = all.get(i);
                m.read = true;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", m.title);
                item.put("content", m.content);
                item.put("createTime", m.createTime);
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", list);
            return new ApiServer.Page(rec, index, Math.max(1, (all.size() + size - 1) / size));
        });
    }
}
