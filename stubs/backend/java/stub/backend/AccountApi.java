// Stand-in for the app's REST backend (not served): accounts, verification codes, tokens, QQ/WeChat sign-in
// binding, real-name check, user info, texts, feedback and messages (LoginApi, UserApi, AuthApi, QQApi, WxApi,
// FeedbackApi, MessageApi).
package stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Backend.*;

/**
 * Registers the account routes on the given Backend and serves them from memory: users as JSON
 * objects, login tokens mapped to user ids, codes per phone or e-mail with an expiry ten minutes
 * ahead, and pending QQ or WeChat prelogin codes. A broken rule throws Fail with a Chinese
 * message; otherwise the handler changes the user object in place and returns msg(...) or a bare
 * object. useCode removes codes only after every given pair matches, so a failed phone change
 * keeps both codes. A prelogin code from an unbound identity is later traded for a token by
 * creating or binding an account, and afterPrelogin also takes a live login token in its place to
 * set a phone and password.
 */
class AccountApi {
    private static final long CODE_LIFE = 10 * 60 * 1000;
    private final Backend b;
    final List<JSONObject> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();     // phone/email -> {code, expiry}
    private final Map<String, String[]> prelogins = new HashMap<>(); // preloginCode -> {"qq"|"wx", identity}
    private final List<JSONObject> feedback = new ArrayList<>();

    AccountApi(Backend b) {
        this.b = b;
        b.on("POST", "verify_code/send_sms_code", false, r -> sendCode(phone(r.s("phone"))));
        b.on("POST", "verify_code/send_email_code", false, r -> sendCode(email(r.s("email"))));
        b.on("POST", "token_login/login", false, this::login);
        b.on("POST", "token_login/register", false, this::register);
        b.on("POST", "login/reset_password", false, r -> reset(byPhone(phone(r.s("phone"))), r.s("phone"), r.s("smsCode"), r.s("newPassword")));
        b.on("POST", "login/reset_password_by_email", false, r -> reset(byEmail(r.s("email")), r.s("email"), r.s("emailCode"), r.s("newPassword")));
        b.on("GET", "login/phone_registerable", false, r -> byPhone(phone(r.s("phone"))) == null ? msg("phone_registerable") : fail("该手机号已注册"));
        b.on("POST", "login/logout", true, r -> {
            tokens.remove(r.token());
            return msg("退出成功");
        });
        b.on("GET", "user/roles", true, r -> r.user().getJSONArray("roles"));
        b.on("GET", "user", true, r -> o("id", r.uid(), "phone", r.user().getString("phone"), "email", r.user().getString("email")));
        // userInfo() reads it as ResponseData<UserInfoBean>, appUser() as a bare UserInfoBean: one answer fits both
        b.on("GET", "appUserInfo/getAppUserInfo", true, r -> {
            JSONObject info = userInfo(r.user()), res = msg(info);
            res.putAll(info);
            return res;
        });
        // headPhone, name, sex (1 male, 2 female) and birthday are each optional: absent ones stay as they are
        b.on("POST", "appUserInfo/updateUserInfo", true, r -> {
            int sex = r.i("sex", r.user().getIntValue("sex"));
            if (sex < 0 || sex > 2) throw new Fail("参数错误sex");
            for (String[] f : new String[][]{{"headPhone", "head_phone"}, {"name", "name"}, {"birthday", "birthday"}}) {
                if (r.opt(f[0]) != null) r.user().put(f[1], r.opt(f[0]));
            }
            r.user().put("sex", sex);
            return msg("修改成功");
        });
        b.on("POST", "user/set_password", true, r -> {
            if (!r.user().getString("password").equals(r.s("oldPassword"))) throw new Fail("原密码错误");
            r.user().put("password", password(r.s("newPassword")));
            return msg("修改成功");
        });
        b.on("POST", "user/set_phone_and_password", true, r -> setPhone(r.user(), r.s("phone"), r.s("smsCode"), r.s("password")));
        b.on("POST", "user/change_phone", true, this::changePhone);
        b.on("POST", "user/bind_email", true, r -> {
            String email = email(r.s("email"));
            if (byEmail(email) != null) throw new Fail("该邮箱已被绑定");
            useCode(email, r.s("emailCode"));
            r.user().put("email", email);
            return msg("绑定成功");
        });
        b.on("POST", "specific/user/unbind_email", true, r -> {
            if (r.user().remove("email") == null) throw new Fail("未绑定邮箱");
            return msg("解绑成功");
        });
        b.on("POST", "user/writeoff", true, r -> {
            JSONObject u = r.user();
            useCode(u.getString("phone"), r.s("smsCode"));
            users.remove(u);
            tokens.values().removeIf(id -> id == u.getIntValue("id"));
            return msg("注销成功");
        });
        b.on("POST", "security/isAuth", true, r -> msg(o("ispass", r.user().getString("idCard") == null ? 0 : 1)));
        b.on("POST", "security/twoEle", true, this::realName);
        b.on("GET", "base/queryAppBase", false, r -> {
            JSONObject base = (JSONObject) b.seed.getJSONObject("appBase").clone();
            base.put("pagePicAddr", b.img(base.getString("pagePicAddr")));
            return msg(base);
        });
        for (String path : new String[]{"base/queryAgreement", "base/queryHideAgreement", "base/queryAboutUs"}) {
            b.on("GET", path, false, r -> msg(b.seed.getJSONObject("agreement")));
        }
        for (String kind : new String[]{"qq", "wx"}) {
            String base = kind.equals("qq") ? "qq/login/" : "wechat/app_authorize_login/", key = kind.equals("qq") ? "accessToken" : "code";
            b.on("POST", base + "prelogin", false, r -> prelogin(kind, r.s(key)));
            b.on("POST", base + "create_user_after_prelogin", false, r -> afterPrelogin(kind, r, true));
            b.on("POST", base + "bind_user_after_prelogin2", false, r -> afterPrelogin(kind, r, false));
            b.on("POST", base + "has_bind2", true, r -> o("success", r.user().containsKey(kind), "message", r.user().containsKey(kind) ? "已绑定" : "未绑定"));
            b.on("POST", base + "bind", true, r -> {
                if (byIdentity(kind, r.s(key)) != null) throw new Fail("该账号已被其他用户绑定");
                r.user().put(kind, r.s(key));
                return msg("绑定成功");
            });
            b.on("POST", base + "unbind", true, r -> {
                if (r.user().remove(kind) == null) throw new Fail("未绑定");
                return msg("解绑成功");
            });
        }
        b.on("POST", "wechat/app_authorize_login/login", false, r -> {
            JSONObject u = byIdentity("wx", r.s("code"));
            if (u == null) throw new Fail("该微信未绑定账号");
            return msg(token(u));
        });
        b.on("POST", "opinion/usertj", true, r -> {
            feedback.add(o("userId", r.uid(), "contactWay", r.opt("contactWay"), "content", r.s("content"), "pic", r.opt("pic"), "createTime", now()));
            return msg("提交成功");
        });
        b.on("GET", "usersys/query", true, r -> msg(rows(mine(r), r.i("startRow", 0), r.i("pageSize", 20))));
        b.on("POST", "user/messages/(\\d+)/mark_as_read", true, r -> {
            message(r).put("read", true);
            return msg("已读");
        });
        b.on("GET", "user/messages/flush", true, r -> {
            b.messages.removeAll(mine(r));
            return msg("清空成功");
        });
        b.on("GET", "user/messages/(\\d+)", true, r -> msg(message(r)));
    }

    JSONObject seedUser(JSONObject a) {
        JSONObject u = create(a.getString("phone"), a.getString("password"));
        u.put("roles", a.getJSONArray("roles"));
        u.put("username", a.getString("username"));
        if (a.getString("idCard") != null) certify(u, a.getString("realName"), a.getString("idCard"));
        return u;
    }

    String lastCode(String target) {
        String[] c = codes.get(target);
        return c == null ? null : c[0];
    }

    JSONObject byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(id);
    }

    JSONObject byId(int id) { return find("id", id); }

    private JSONObject byPhone(String phone) { return find("phone", phone); }

    private JSONObject byEmail(String email) { return find("email", email); }

    private JSONObject byIdentity(String kind, String identity) { return find(kind, identity); }

    private JSONObject find(String key, Object value) {
        for (JSONObject u : users) if (value != null && value.equals(u.get(key))) return u;
        return null;
    }

    private List<JSONObject> mine(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : b.messages) if (m.getIntValue("userId") == r.uid()) list.add(m);
        return list;
    }

    private JSONObject message(Req r) {
        for (JSONObject m : mine(r)) if (m.getString("id").equals(r.g(1))) return m;
        throw new Fail("消息不存在");
    }

    static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return phone;
    }

    private static String email(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("请输入正确的邮箱");
        return email;
    }

    private static String password(String password) {
        if (password.length() < 6 || password.length() > 20) throw new Fail("请输入6-20位密码");
        return password;
    }

    private Object sendCode(String target) {
        String code = String.format("%06d", b.random.nextInt(1000000));
        codes.put(target, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
        log("verification code for " + target + ": " + code);
        return msg("发送成功");
    }

    /** Checks (phone or e-mail, code) pairs; all codes are used up only when all match. */
    private void useCode(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String[] c = pairs[i] == null ? null : codes.get(pairs[i]);
            if (c == null || !c[0].equals(pairs[i + 1])) throw new Fail("验证码错误");
            if (Long.parseLong(c[1]) < System.currentTimeMillis()) throw new Fail("验证码已过期");
        }
        for (int i = 0; i < pairs.length; i += 2) codes.remove(pairs[i]);
    }

    private String token(JSONObject u) {
        String token = b.randomHex();
        tokens.put(token, u.getIntValue("id"));
        return token;
    }

    private JSONObject create(String phone, String password) {
        JSONObject u = o("id", b.next("user"), "phone", phone, "password", password, "createTime", now(),
                "roles", JSONArray.parse("[{\"name\":\"PuTongYongHu\",\"displayName\":\"普通用户\",\"displayPriority\":1}]"));
        users.add(u);
        b.shop.grantCoupons(u.getIntValue("id"));
        b.notify(u.getIntValue("id"), "欢迎加入", "注册成功，新人优惠券已放入您的账户。", "system", null);
        return u;
    }

    private Object login(Req r) {
        String name = r.s("username");
        JSONObject u = name.contains("@") ? byEmail(name) : byPhone(name);
        if (u == null || !u.getString("password").equals(r.s("password"))) throw new Fail("账号或密码错误");
        return msg(token(u));
    }

    private Object register(Req r) {
        String phone = phone(r.s("phone")), password = password(r.s("password"));
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        useCode(phone, r.s("smsCode"));
        return msg(token(create(phone, password)));
    }

    private Object reset(JSONObject u, String target, String code, String password) {
        if (u == null) throw new Fail("账号不存在");
        password(password);
        useCode(target, code);
        u.put("password", password);
        return msg("密码重置成功");
    }

    private Object setPhone(JSONObject u, String phone, String code, String password) {
        if (byPhone(phone(phone)) != null) throw new Fail("该手机号已注册");
        password(password);
        useCode(phone, code);
        u.put("phone", phone);
        u.put("password", password);
        return msg(token(u));
    }

    private Object changePhone(Req r) {
        String phone = phone(r.s("newPhone"));
        if (byPhone(phone) != null) throw new Fail("该手机号已注册");
        useCode(r.user().getString("phone"), r.s("oldPhoneSmsCode"), phone, r.s("newPhoneSmsCode"));
        r.user().put("phone", phone);
        return msg("更换成功");
    }

    /** LoginBen, unwrapped: a bound identity signs in, another one gets a prelogin code for binding a phone. */
    private Object prelogin(String kind, String identity) {
        JSONObject u = byIdentity(kind, identity);
        if (u != null) return o("loginSuccess", true, "token", token(u));
        String code = b.randomHex();
        prelogins.put(code, new String[]{kind, identity});
        return o("loginSuccess", false, "preloginCode", code);
    }

    private Object afterPrelogin(String kind, Req r, boolean create) {
        String code = r.s("preloginCode"), phone = phone(r.s("phone"));
        String[] pre = prelogins.get(code);
        JSONObject session = byToken(code);
        if (pre == null && session != null) return setPhone(session, phone, r.s("smsCode"), create ? r.s("password") : session.getString("password"));
        if (pre == null || !pre[0].equals(kind)) throw new Fail("授权已失效，请重新登录");
        JSONObject u = byPhone(phone);
        if (create && u != null) throw new Fail("该手机号已注册");
        if (!create && u == null) throw new Fail("该手机号未注册");
        if (!create && u.containsKey(kind)) throw new Fail("该手机号已绑定其他账号");
        String password = create ? password(r.s("password")) : null;
        useCode(phone, r.s("smsCode"));
        if (create) u = create(phone, password);
        u.put(kind, pre[1]);
        prelogins.remove(code);
        return msg(token(u));
    }

    private JSONObject userInfo(JSONObject u) {
        return o("username", u.getString("username"), "name", u.getString("name"), "sex", u.getIntValue("sex"),
                "birthday", u.getString("birthday"), "head_phone", u.getString("head_phone"),
                "isAuth", u.getString("idCard") == null ? 0 : 1, "phone", u.getString("phone"));
    }

    private Object realName(Req r) {
        String id = r.s("idCard").toUpperCase(), name = r.s("name");
        if (r.user().getString("idCard") != null) throw new Fail("您已完成实名认证");
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) throw new Fail("请输入正确的姓名");
        if (find("idCard", id) != null) throw new Fail("该身份证号已被认证");
        certify(r.user(), name, id);
        return msg("认证成功");
    }

    /** Checks an 18-digit ID number (birth date and check digit) and takes name, gender and birthday from it. */
    private static void certify(JSONObject u, String name, String id) {
        int sum = 0;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        if (!id.matches("\\d{17}[\\dX]")) throw new Fail("请输入正确的身份证号");
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        LocalDate birthday;
        try {
            birthday = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            throw new Fail("请输入正确的身份证号");
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17) || birthday.isAfter(LocalDate.now())) throw new Fail("请输入正确的身份证号");
        u.put("name", name);
        u.put("idCard", id);
        u.put("sex", (id.charAt(16) - '0') % 2 == 1 ? 1 : 2);
        u.put("birthday", birthday.toString());
    }
}
