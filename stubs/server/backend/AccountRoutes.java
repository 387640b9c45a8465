// Test-time replacement of the app's backend: accounts, SMS codes, sessions and the user profile
// (Account/*, OneKey/*, Sms/send, Device/remove, User/getUserInfo|edit|paypwd|modifyAlipay|modifyReferrer).
package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.User;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {

    static void add(Map<String, Handler> m) {
        m.put("Sms/send", AccountRoutes::smsSend);
        m.put("OneKey/getCode", AccountRoutes::smsSend);
        m.put("Account/login", r -> {
            User u = r.s.byMobile(mobile(r));
            if (u == null) throw Json.fail("该手机号未注册");
            if (!u.password.equals(r.need("password", "请输入密码"))) throw Json.fail("账号或密码错误");
            r.msg = "登录成功";
            return userBean(r.s, u);
        });
        m.put("OneKey/login", r -> {
            User u = r.s.byMobile(mobile(r));
            if (u == null) throw Json.fail("该手机号未注册");
            return userBean(r.s, u);
        });
        m.put("Account/register", r -> {
            String mobile = mobile(r);
            if (r.s.byMobile(mobile) != null) throw Json.fail("该手机号已注册");
            r.s.useCode(mobile, "1", r.str("code"));
            return register(r, mobile, password(r, "password"));
        });
        m.put("OneKey/register", r -> {
            String mobile = mobile(r);
            if (r.s.byMobile(mobile) != null) throw Json.fail("该手机号已注册");
            return register(r, mobile, password(r, "password"));
        });
        m.put("Account/changePwd", r -> {
            String mobile = mobile(r);
            User u = r.s.byMobile(mobile);
            if (u == null) throw Json.fail("该手机号未注册");
            String next = password(r, "new_password");
            if ("2".equals(r.str("type"))) {
                r.s.useCode(mobile, "8", r.str("code"));
            } else {
                if (!u.password.equals(r.need("password", "请输入原密码"))) throw Json.fail("原密码错误");
            }
            u.password = next;
            r.msg = "密码重置成功";
            return null;
        });
        m.put("Account/refreshToken", r -> {
            Integer id = r.s.refreshTokens.get(r.str("refresh_token"));
            User u = id == null ? null : r.s.users.get(id);
            if (u == null || u.removed) throw new Json.Fail(401, "登录已过期，请重新登录");
            // A new access token only: the app keeps the refresh token it got at login.
            String token = UUID.randomUUID().toString().replace("-", "");
            r.s.tokens.put(token, u.id);
            return Json.o("access_token", token, "refresh_token", u.refreshToken, "user_info", userInfo(r.s, u));
        });
        m.put("Account/wechat", r -> {
            String openid = "wx" + r.need("code", "微信授权失败");
            User u = r.s.byMobile(openid);
            if (u == null) {
                u = r.s.newUser(openid, UUID.randomUUID().toString(), "");
                u.nickname = "微信用户";
            }
            u.bindWx = 1;
            Map<String, Object> bean = userBean(r.s, u);
            ((Map<String, Object>) bean.get("user_info")).put("mobile", u.mobile.startsWith("wx") ? "" : u.mobile);
            return bean;
        });
        m.put("Account/bindMobile", r -> {
            User wx = r.user();
            String mobile = mobile(r);
            r.s.useCode(mobile, "4", r.str("code"));
            User owner = r.s.byMobile(mobile);
            if (owner == null) {
                wx.mobile = mobile;
                User leader = r.s.findUser(r.str("ref"));
                if (leader != null && wx.leader == 0 && leader != wx) wx.leader = leader.id;
                return userBean(r.s, wx);
            }
            owner.bindWx = 1;
            wx.removed = true;
            r.s.dropTokens(wx);
            return userBean(r.s, owner);
        });
        m.put("Account/bindWechat", r -> {
            r.need("code", "微信授权失败");
            r.user().bindWx = 1;
            r.msg = "绑定成功";
            return null;
        });
        m.put("Account/unbindWechat", r -> {
            r.user().bindWx = 0;
            r.msg = "解绑成功";
            return null;
        });
        m.put("Account/verifyOriginalMobile", r -> {
            User u = r.user();
            if (!u.mobile.equals(mobile(r))) throw Json.fail("请输入当前绑定的手机号");
            r.s.useCode(u.mobile, "5", r.str("code"));
            String key = UUID.randomUUID().toString().replace("-", "");
            r.s.mobileKeys.put(key, u.id);
            return Json.o("key", key);
        });
        m.put("Account/bindNewMobile", r -> {
            User u = r.user();
            Integer id = r.s.mobileKeys.get(r.str("key"));
            if (id == null || id != u.id) throw Json.fail("请先验证原手机号");
            String mobile = mobile(r);
            if (r.s.byMobile(mobile) != null) throw Json.fail("该手机号已注册");
            r.s.useCode(mobile, "6", r.str("code"));
            r.s.mobileKeys.remove(r.str("key"));
            u.mobile = mobile;
            r.msg = "修改成功";
            return null;
        });
        m.put("Account/authorize", r -> {
            User u = r.user();
            if (u.isAuth == 1) throw Json.fail("您已实名认证成功");
            String name = r.need("realname", "请输入真实姓名");
            String id = r.need("id_number", "请输入身份证号");
            if (!id.matches("\\d{17}[\\dXx]")) throw Json.fail("用户证件号错误");
            u.authOrder = "AU" + State.now() + u.id;
            u.pendingRealname = name;
            u.pendingIdNumber = id;
            // The face check (WeBank) runs in the app with these; its outcome comes back as checkAuthStatus.
            return Json.o("order_sn", u.authOrder, "face", Json.o("nonceStr", UUID.randomUUID().toString().replace("-", ""),
                    "user_id", String.valueOf(u.id), "license", "license-" + u.id, "faceId", "face" + u.authOrder,
                    "sign", Integer.toHexString((u.authOrder + id).hashCode()), "order_sn", u.authOrder));
        });
        m.put("Account/checkAuthStatus", r -> {
            User u = r.user();
            if (u.authOrder == null || !u.authOrder.equals(r.str("order_sn"))) throw Json.fail("认证订单不存在");
            if ("0".equals(r.str("result")) || "fail".equals(r.str("result"))) {
                u.authOrder = null;
                throw Json.fail("人脸核验未通过，请重新认证");
            }
            u.isAuth = 1;
            u.realname = u.pendingRealname;
            u.idNumber = u.pendingIdNumber;
            u.authOrder = null;
            r.msg = "实名认证通过！";
            return null;
        });
        m.put("Account/remove", r -> {
            User u = r.user();
            u.removed = true;
            r.s.dropTokens(u);
            r.msg = "注销成功";
            return new ArrayList<String>();
        });
        m.put("Device/remove", r -> {
            r.s.removedDevices.add(r.need("uuid", "设备号不能为空"));
            r.msg = "解绑成功";
            return null;
        });
        m.put("User/getUserInfo", r -> userInfo(r.s, r.user()));
        m.put("User/edit", r -> {
            User u = r.user();
            if (!r.str("nickname").isEmpty()) u.nickname = r.str("nickname");
            if (!r.str("head_pic").isEmpty()) u.headPic = r.str("head_pic");
            r.msg = "修改成功";
            return null;
        });
        m.put("User/paypwd", r -> {
            User u = r.user();
            String pwd = r.str("password");
            if (!pwd.matches("\\d{6}")) throw Json.fail("请输入6位数字交易密码");
            r.s.useCode(u.mobile, "3", r.str("code"));
            u.paypwd = pwd;
            r.msg = "设置成功";
            return null;
        });
        m.put("OneKey/paypwd", r -> {
            User u = r.user();
            String pwd = r.str("password");
            if (!pwd.matches("\\d{6}")) throw Json.fail("请输入6位数字交易密码");
            u.paypwd = pwd;
            r.msg = "设置成功";
            return null;
        });
        m.put("User/modifyAlipay", r -> {
            User u = r.user();
            String account = r.need("account", "请输入支付宝号");
            if (r.p.containsKey("paypwd")) {
                String name = r.need("realname", "请输入真实姓名");
                u.checkPaypwd(r.str("paypwd"));
                u.realname = name;
            } else {
                String code = r.need("code", "请输入验证码");
                if (!code.equals(r.s.lastSmsCode.get(u.mobile))) throw Json.fail("验证码错误");
                r.s.lastSmsCode.remove(u.mobile);
            }
            u.alipay = account;
            r.msg = "绑定成功";
            return null;
        });
        m.put("User/modifyReferrer", r -> {
            User u = r.user();
            if (u.leader != 0) throw Json.fail("您已有推荐人");
            User leader = r.s.findUser(r.need("ref", "请输入推荐人邀请码"));
            if (leader == null) throw Json.fail("推荐人不存在");
            for (User x = leader; x != null; x = x.leader == 0 ? null : r.s.users.get(x.leader))
                if (x == u) throw Json.fail("不能填写自己或自己团队的成员");
            u.leader = leader.id;
            r.msg = "填写成功";
            return null;
        });
    }

    private static Object smsSend(Req r) {
        String mobile = mobile(r);
        String scene = r.str("scene");
        if ((r.p.containsKey("ticket") || r.p.containsKey("randstr"))
                && (r.str("ticket").isEmpty() || r.str("randstr").isEmpty())) throw Json.fail("请先完成滑动验证");
        boolean known = r.s.byMobile(mobile) != null;
        if (("1".equals(scene) || "6".equals(scene)) && known) throw Json.fail("该手机号已注册");
        if (("8".equals(scene) || "5".equals(scene) || "3".equals(scene)) && !known) throw Json.fail("该手机号未注册");
        r.s.sendCode(mobile, scene);
        r.msg = "验证码已发送";
        return null;
    }

    private static String mobile(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw Json.fail("请输入正确的手机号");
        return mobile;
    }

    private static String password(Req r, String key) {
        String pwd = r.need(key, "请输入密码");
        if (pwd.length() < 6 || pwd.length() > 12) throw Json.fail("请输入6-12位密码");
        return pwd;
    }

    private static Object register(Req r, String mobile, String password) {
        String ref = r.str("ref");
        if (!ref.isEmpty() && r.s.findUser(ref) == null) throw Json.fail("邀请码不存在");
        User u = r.s.newUser(mobile, password, ref);
        r.msg = "注册成功";
        return userBean(r.s, u);
    }

    static Map<String, Object> userBean(State s, User u) {
        String token = s.issueToken(u);
        return Json.o("access_token", token, "refresh_token", u.refreshToken, "user_info", userInfo(s, u));
    }

    /** UserInfoBean (also UserBean.user_info): everything other calls change about the user. */
    static Map<String, Object> userInfo(State s, User u) {
        User leader = u.leader == 0 ? null : s.users.get(u.leader);
        int underlings = 0;
        for (User x : s.users.values()) if (!x.removed && x.leader == u.id) underlings++;
        return Json.o("user_id", u.id, "beautiful_number", u.beautifulNumber(), "mobile", u.mobile,
                "nickname", u.nickname, "head_pic", u.headPic, "level", String.valueOf(u.level),
                "grade", String.valueOf(u.grade), "diamond", State.twoDecimals(u.diamond), "exp", u.exp,
                "power", String.valueOf(u.power), "sub_power", String.valueOf(u.subPower),
                "wallet", State.twoDecimals(u.money), "is_paypwd", u.paypwd == null ? "0" : "1",
                "is_auth", String.valueOf(u.isAuth),
                "is_vip", u.level > 1 ? "1" : "0", "is_agent", "0", "is_partner", "0",
                "is_referrer", u.leader == 0 ? 1 : 0,
                "leader", leader == null ? Json.o("user_id", 0, "nickname", "", "mobile", "")
                        : Json.o("user_id", leader.id, "nickname", leader.nickname, "mobile", leader.mobile),
                "is_store", u.storeId != 0 ? 1 : 0, "status", u.storeId != 0 ? ServiceRoutes.storeStatus(s, u) : 0,
                "trade_level", String.valueOf(u.tradeLevel), "trade_level_num", "0", "trade_money", "0.00",
                "trade_repeat", "0", "trade_days", u.log("trade_days").isEmpty() ? "0" : u.log("trade_days").get(0).get("now_days"),
                "grade_days", "0", "grade_money", "0.00", "grade_repeat", "0",
                "today_max_steps", "20000", "use_diamond", State.twoDecimals(u.diamond), "trade_rate", "0.10",
                "realname", u.realname, "alipay", u.alipay, "underling_number", String.valueOf(underlings),
                "share_url", s.base + "/share.html?ref=" + u.beautifulNumber(), "bind_wx", String.valueOf(u.bindWx));
    }
}
