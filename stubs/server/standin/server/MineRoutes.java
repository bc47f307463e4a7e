// Part of the stand-in API server (see ApiServer): the mine tab and certification. Each user's nickname,
// avatar, feedback, real name, identity, contacts and address are kept here; the auth states follow them.
// The ID-card and live-photo checks after the SDK's scan are plain stand-ins (no recognition service):
// they refuse an empty picture and answer from the identity the user certified.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public final class MineRoutes {

    /** What one user has filled in on the mine and certification screens. */
    public static class Profile {
        public String nickname;
        public String avatarUrl;
        public byte[] avatar;
        public final List<String> feedback = new CopyOnWriteArrayList<>();
        public String realName;
        public String idCard;
        /** set once the ID-card step (apiLinkfaceliRequest) went through */
        public boolean identityDone;
        public String workType;
        public String education;
        public String liveAddr;
        public String liveDetailAddr;
        /** type "1" / "2" -> name, phone, relation */
        public final Map<String, Map<String, String>> contacts = new ConcurrentHashMap<>();
        public String uploadedContacts;
        /** more info: fieldName -> value, and the template it was saved for */
        public final Map<String, String> otherInfo = new ConcurrentHashMap<>();
        public String otherTemplateId;
    }

    // code, name of each auth item, in the order the centre lists them
    private static final String[][] AUTH_ITEMS = {
            {"name_state", "实名认证"}, {"id_state", "身份认证"}, {"phone_state", "运营商认证"}, {"contact_state", "紧急联系人"}};
    // the more-info template: id, group, fieldName, title, type, options (name:id,...)
    private static final String TEMPLATE_ID = "7";
    private static final String[][] OTHER_FIELDS = {
            {"1", "工作信息", "company", "单位名称", "text_box", null},
            {"2", "工作信息", "income", "月收入", "select_box", "3000以下:1,3000-8000:2,8000以上:3"},
            {"3", "居住信息", "liveSince", "入住时间", "time_box", null},
            {"4", "居住信息", "liveArea", "居住地区", "addr_box", null}};
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private static final Map<ApiServer, MineRoutes> OF = new WeakHashMap<>();

    private final Map<Integer, Profile> profiles = new ConcurrentHashMap<>();

    private MineRoutes() {
    }

    /** The mine data of a server, made and its routes registered on first use. */
    public static synchronized MineRoutes of(ApiServer server) {
        MineRoutes mine = OF.get(server);
        if (mine == null) {
            mine = new MineRoutes();
            mine.register(server);
            OF.put(server, mine);
        }
        return mine;
    }

    public Profile profile(Store.User user) {
        return profiles.computeIfAbsent(user.id, id -> new Profile());
    }

    private static String state(boolean done) {
        return done ? "30" : "10";
    }

    private void register(ApiServer server) {
        // 每日任务用户信息: what the mine tab shows
        server.route("mobile/dailyTask/userInfo.htm", true, req -> {
            Profile p = profile(req.user);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("integralOverage", SignMsgRoutes.of(server).account(req.user).integral);
            rec.put("mobile", req.user.phone);
            rec.put("nike", p.nickname == null ? req.user.phone : p.nickname);
            rec.put("urlPicture", p.avatarUrl);
            rec.put("nameState", state(p.realName != null));
            // the user's orders by the state the orders screens show: 2 待绑卡, 4 待审核, 5 待确认, 6 待放款, 7 待还款
            String[][] counts = {{"unBindCardCount", "2"}, {"unReviewedCount", "4"}, {"unConfirmedCount", "5"}, {"noLoanCount", "6"}, {"noRepayCount", "7"}};
            for (String[] count : counts) {
                int n = 0;
                for (LoanRoutes.Order o : LoanRoutes.of(server).ordersOf(req.user))
                    if (count[1].equals(OrderBillRoutes.appState(o)))
                        n++;
                rec.put(count[0], String.valueOf(n));
            }
            return rec;
        });

        // 上传头像: the file is kept and served as it was uploaded, its address answered
        server.route("mobile/user/uploadUserPicture.htm", true, req -> {
            Req.Upload file = req.files.get("file");
            if (file == null || file.bytes.length == 0)
                throw new ApiServer.ApiError(400, "请选择头像");
            Profile p = profile(req.user);
            p.avatar = file.bytes;
            String path = "img/avatar/" + req.user.id + "/" + file.filename;
            server.file(path, file.bytes);
            p.avatarUrl = server.baseUrl() + path;
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("picture", p.avatarUrl);
            return rec;
        });

        // 修改昵称
        server.route("mobile/user/setNickName.htm", true, req -> {
            String nickname = req.str("newNickName");
            if (nickname == null || nickname.trim().isEmpty())
                throw new ApiServer.ApiError(400, "昵称不能为空");
            profile(req.user).nickname = nickname.trim();
            return null;
        });

        // 修改密码: the old one must match
        server.route("mobile/user/resetPassword.htm", true, req -> {
            String old = req.need("password");
            String pwd = req.need("newPassword");
            if (req.user.hasPassword() && !req.user.checkPassword(old))
                throw new ApiServer.ApiError(400, "原密码错误");
            if (pwd.length() < 6 || pwd.length() > 16)
                throw new ApiServer.ApiError(400, "请输入6-16位密码");
            req.user.setPassword(pwd);
            return null;
        });

        // 意见反馈
        server.route("mobile/usertick/addTick.htm", true, req -> {
            profile(req.user).feedback.add(req.need("content"));
            return null;
        });

        // 认证中心: each item's state from what the user has filled in
        server.route("mobile/api/act/mine/userAuth/getUserAuth.htm", true, req -> {
            Profile p = profile(req.user);
            boolean[] done = {p.realName != null, p.identityDone, false, p.contacts.size() == 2};
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < AUTH_ITEMS.length; i++) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("code", AUTH_ITEMS[i][0]);
                item.put("appName", AUTH_ITEMS[i][1]);
                item.put("state", state(done[i]));
                item.put("icoUrl", "img/auth.png");
                item.put("url", "");
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", list);
            return rec;
        });

        // 运营商认证: the operator's page
        server.route("mobile/api/act/mine/operator/operatorCredit.htm", true, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("url", "http://h5.invalid/operator?user=" + req.user.id);
            return rec;
        });

        // 实名认证
        server.route("mobile/api/act/mine/userInfo/realNameCredit.htm", true, req -> {
            String name = req.need("name");
            String idCard = req.need("idCard");
            if (!ID_CARD.matcher(idCard).matches())
                throw new ApiServer.ApiError(400, "身份证号格式不正确");
            Profile p = profile(req.user);
            p.realName = name;
            p.idCard = idCard.toUpperCase();
            return null;
        });

        // 个人信息
        server.route("mobile/api/act/mine/userInfo/getUserInfo.htm", true, req -> {
            Profile p = profile(req.user);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("realName", p.realName);
            rec.put("idNo", p.idCard);
            rec.put("workType", p.workType);
            rec.put("education", p.education);
            rec.put("liveAddr", p.liveAddr);
            rec.put("liveDetailAddr", p.liveDetailAddr);
            return rec;
        });

        // 身份认证: the identity form (ID-card images and live photo as files when sent)
        server.route("mobile/api/act/mine/userInfo/apiLinkfaceliRequest.htm", true, req -> {
            Profile p = profile(req.user);
            String idNo = req.need("idNo");
            if (!ID_CARD.matcher(idNo).matches())
                throw new ApiServer.ApiError(400, "身份证号格式不正确");
            p.workType = req.need("workType");
            p.education = req.need("education");
            p.liveAddr = req.need("liveAddr");
            p.liveDetailAddr = req.need("detailAddr");
            p.idCard = idNo.toUpperCase();
            p.identityDone = true;
            return null;
        });

        // 身份证识别: both sides' pictures; the identity answered is the one the user certified
        server.route("mobile/api/act/mine/userInfo/apiWelvarexIDOcrRequest.htm", true, req -> {
            Req.Upload front = req.files.get("byteFront");
            Req.Upload back = req.files.get("byteBack");
            if (front == null || back == null || front.bytes.length == 0 || back.bytes.length == 0)
                throw new ApiServer.ApiError(400, "请上传身份证正反面照片");
            Profile p = profile(req.user);
            if (p.realName == null)
                throw new ApiServer.ApiError(400, "请先完成实名认证");
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("isSuccess", 1);
            rec.put("name", p.realName);
            rec.put("idNum", p.idCard);
            return rec;
        });

        // 活体验证: the live photo, checked against the certified name and ID number
        server.route("mobile/api/act/mine/userInfo/apiWelvarexValidate.htm", true, req -> {
            Req.Upload living = req.files.get("byteLiving");
            if (living == null || living.bytes.length == 0)
                throw new ApiServer.ApiError(400, "请上传活体照片");
            Profile p = profile(req.user);
            if (p.idCard == null || !p.idCard.equalsIgnoreCase(req.need("idNo")) || !req.need("realName").equals(p.realName))
                throw new ApiServer.ApiError(400, "身份信息与实名认证不一致");
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("validateStatus", "success");
            return rec;
        });

        // 紧急联系人
        server.route("mobile/api/act/mine/contact/getContactInfoList.htm", true, req -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, String>> e : new java.util.TreeMap<>(profile(req.user).contacts).entrySet()) {
                Map<String, String> item = new LinkedHashMap<>(e.getValue());
                item.put("type", e.getKey());
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", list);
            return rec;
        });
        server.route("mobile/api/act/mine/contact/saveOrUpdate.htm", true, req -> {
            String type = req.need("type");
            if (!type.equals("1") && !type.equals("2"))
                throw new ApiServer.ApiError(400, "参数错误type");
            Map<String, String> contact = new LinkedHashMap<>();
            contact.put("name", req.need("name"));
            contact.put("phone", req.need("phone"));
            contact.put("relation", req.need("relation"));
            if (!PHONE.matcher(contact.get("phone")).matches())
                throw new ApiServer.ApiError(400, "请输入正确的手机号");
            profile(req.user).contacts.put(type, contact);
            return null;
        });
        server.route("mobile/api/act/mine/userInfo/contacts.htm", true, req -> {
            profile(req.user).uploadedContacts = req.need("info");
            return null;
        });

        // 补充信息: the template, with what the user saved before
        server.route("mobile/loan/getAuthOtherInfo.htm", true, req -> {
            Profile p = profile(req.user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] f : OTHER_FIELDS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", f[0]);
                item.put("authName", f[1]);
                item.put("fieldName", f[2]);
                item.put("fieldTitle", f[3]);
                item.put("fieldType", f[4]);
                List<Map<String, String>> values = new ArrayList<>();
                if (f[5] != null)
                    for (String opt : f[5].split(",")) {
                        Map<String, String> v = new LinkedHashMap<>();
                        v.put("fieldValueName", opt.split(":")[0]);
                        v.put("fieldValueNameId", opt.split(":")[1]);
                        values.add(v);
                    }
                item.put("fieldValue", values);
                item.put("value", p.otherInfo.get(f[2]));
                list.add(item);
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", list);
            rec.put("templateId", TEMPLATE_ID);
            return rec;
        });
        server.route("mobile/loan/getAuthOtherChild.htm", true, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("list", new ArrayList<>());
            return rec;
        });
        server.route("mobile/loan/saveAuthOther.htm", true, req -> {
            if (!TEMPLATE_ID.equals(req.need("tempId")))
                throw new ApiServer.ApiError(400, "模板已更新，请重新填写");
            Map<String, String> values = new LinkedHashMap<>();
            for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(req.need("otherInfo")).getAsJsonArray()) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                if (o.has("fieldName") && o.has("fieldValue") && !o.get("fieldValue").isJsonNull())
                    values.put(o.get("fieldName").getAsString(), o.get("fieldValue").getAsString());
            }
            for (String[] f : OTHER_FIELDS)
                if (values.get(f[2]) == null || values.get(f[2]).isEmpty())
                    throw new ApiServer.ApiError(400, "请补充" + f[3]);
            Profile p = profile(req.user);
            p.otherInfo.putAll(values);
            p.otherTemplateId = TEMPLATE_ID;
            return null;
        });

        // 字典与地区
        server.route("mobile/api/act/dict/list.htm", false, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("educationalStateList", values("高中及以下", "大专", "本科", "硕士及以上"));
            rec.put("workTypeList", values("上班族", "个体户", "自由职业"));
            rec.put("contactRelationList", values("朋友", "同事"));
            rec.put("kinsfolkRelationList", values("父母", "配偶", "子女", "兄弟姐妹"));
            return rec;
        });
        server.route("mobile/loan/getAreas.htm", false, req -> {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("areaList", List.of(region("11", "北京市", List.of(region("1101", "北京市", List.of(
                    region("110101", "东城区", null), region("110105", "朝阳区", null)))))));
            return rec;
        });
    }

    private static List<Map<String, String>> values(String... names) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String n : names) {
            Map<String, String> v = new LinkedHashMap<>();
            v.put("value", n);
            list.add(v);
        }
        return list;
    }

    private static Map<String, Object> region(String id, String name, List<Map<String, Object>> children) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("areaName", name);
        r.put("children", children);
        return r;
    }
}
