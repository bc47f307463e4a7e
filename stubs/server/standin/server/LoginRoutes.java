// Part of the stand-in API server (see ApiServer): login and account. SMS codes (made by the Store, valid
// for CODE_LIFE and used once), login by code that registers a new phone, setting the first password,
// password login and finding back the password.
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class LoginRoutes {

    /** How long a sent SMS code is accepted. */
    static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern PASSWORD = Pattern.compile("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}");

    private static final Map<ApiServer, LoginRoutes> OF = new WeakHashMap<>();

    /** phone -> when its current code was sent */
    public final Map<String, Long> sentAt = new ConcurrentHashMap<>();
    /** phones that logged in by code without a password yet: they may set one (setPassword) */
    private final Set<String> maySetPassword = ConcurrentHashMap.newKeySet();
    private final Store store;

    private LoginRoutes(Store store) {
        this.store = store;
    }

    /** The login data of a server, made and its routes registered on first use. */
    public static synchronized LoginRoutes of(ApiServer server) {
        LoginRoutes login = OF.get(server);
        if (login == null) {
            login = new LoginRoutes(server.store);
            login.register(server);
            OF.put(server, login);
        }
        return login;
    }

    private static String phone(Req req) throws ApiServer.ApiError {
        String phone = req.need("phone");
        if (!PHONE.matcher(phone).matches())
            throw new ApiServer.ApiError(400, "请输入正确的手机号");
        return phone;
    }

    /** Takes the phone's code once: a wrong or expired one is refused. */
    private void useCode(String phone, String code) throws ApiServer.ApiError {
        Long sent = sentAt.get(phone);
        if (code == null || code.isEmpty())
            throw new ApiServer.ApiError(400, "请输入验证码");
        if (sent == null || !code.equals(store.smsCode(phone)))
            throw new ApiServer.ApiError(400, "验证码错误");
        if (System.currentTimeMillis() - sent > CODE_LIFE)
            throw new ApiServer.ApiError(400, "验证码已过期，请重新获取");
        store.smsCodes.remove(phone);
        sentAt.remove(phone);
    }

    private Map<String, Object> loginRec(Store.User user, String status) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("userId", user.id);
        rec.put("loginName", user.phone);
        rec.put("token", store.login(user));
        rec.put("status", status);
        return rec;
    }

    private void register(ApiServer server) {
        // 发送验证码: type 1 login / bank card, 2 find back the password (registered phones only)
        server.route("mobile/user/xjgjsendSMS.htm", false, req -> {
            String phone = phone(req);
            if (req.num("type", 1) == 2 && store.userByPhone(phone) == null)
                throw new ApiServer.ApiError(400, "该手机号未注册");
            store.newSmsCode(phone);
            sentAt.put(phone, System.currentTimeMillis());
            return null;
        });

        // 快速登录: by code; a new phone is registered and, like a user without password, answers "noPwd"
        server.route("mobile/user/h5login.htm", false, req -> {
            String phone = phone(req);
            useCode(phone, req.str("smsCode"));
            Store.User user = store.userByPhone(phone);
            if (user == null)
                user = store.addUser(phone);
            if (!user.hasPassword()) {
                maySetPassword.add(phone);
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("userId", user.id);
                rec.put("loginName", phone);
                rec.put("status", "noPwd");
                return rec;
            }
            return loginRec(user, null);
        });

        // 设置新密码: only right after a login by code of a phone without password
        server.route("mobile/user/setPassword.htm", false, req -> {
            String phone = phone(req);
            String pwd = req.need("newPassword");
            Store.User user = store.userByPhone(phone);
            if (user == null || !maySetPassword.contains(phone))
                throw new ApiServer.ApiError(400, "请先用验证码登录");
            if (!PASSWORD.matcher(pwd).matches())
                throw new ApiServer.ApiError(400, "请输入6-16位字母和数字组合的密码");
            user.setPassword(pwd);
            maySetPassword.remove(phone);
            return loginRec(user, null);
        });

        // 用户登录: phone and password
        server.route("mobile/user/login.htm", false, req -> {
            String phone = phone(req);
            String pwd = req.need("password");
            Store.User user = store.userByPhone(phone);
            if (user == null)
                throw new ApiServer.ApiError(400, "该手机号未注册");
            if (!user.checkPassword(pwd))
                throw new ApiServer.ApiError(400, "密码错误");
            return loginRec(user, null);
        });

        // 找回密码: by code; the user's sessions end
        server.route("mobile/user/findPassword.htm", false, req -> {
            String phone = phone(req);
            String pwd = req.need("password");
            Store.User user = store.userByPhone(phone);
            if (user == null)
                throw new ApiServer.ApiError(400, "该手机号未注册");
            if (!PASSWORD.matcher(pwd).matches())
                throw new ApiServer.ApiError(400, "请输入6-16位字母和数字组合的密码");
            useCode(phone, req.str("smsCode"));
            user.setPassword(pwd);
            store.sessions.values().removeIf(id -> id == user.id);
            return null;
        });
    }
}
