// Test-time replacement of the app's backend: feedback, trade appeals, the merchant shop (apply,
// dashboard, renewal, money log), studio application and mutual aid (Feedback/*, Complain/*,
// Store/register|editStore|getStoreData|doStoreDelay|getStoreMoneyLog, Studio/*, PublicGood/*).
package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.Order;
import backend.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.State.i;
import static backend.State.twoDecimals;
import static backend.State.s;

final class ServiceRoutes {

    static final BigDecimal STORE_MIN_DIAMOND = new BigDecimal("1000");

    static void add(Map<String, Handler> m) {
        m.put("Feedback/addFeedBack", r -> {
            User u = r.user();
            String content = r.need("content", "请填写内容");
            u.feedback.add(0, Json.o("msg_id", r.s.nextId(), "content", content.length() > 200 ? content.substring(0, 200) : content,
                    "photo", r.str("photo").isEmpty() ? new ArrayList<>() : Arrays.asList(r.str("photo").split(",")),
                    "status", 1, "add_time", State.now(), "reply", new ArrayList<>()));
            r.msg = "提交成功";
            return null;
        });
        m.put("Feedback/getList", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : u.feedback) {
                answer(f);
                if (r.str("status").isEmpty() || String.valueOf(f.get("status")).equals(r.str("status"))) out.add(f);
            }
            return r.page(out);
        });
        m.put("Feedback/detail", r -> {
            for (Map<String, Object> f : r.user().feedback)
                if (String.valueOf(f.get("msg_id")).equals(r.str("msg_id"))) {
                    answer(f);
                    return f;
                }
            throw Json.fail("反馈不存在");
        });

        m.put("Complain/publish", r -> {
            User u = r.user();
            Map<String, Object> trade = null;
            for (Map<String, Object> t : r.s.trades) if (String.valueOf(t.get("trade_id")).equals(r.str("trade_id"))) trade = t;
            if (trade == null || !(trade.get("user_id").equals(u.id) || trade.get("buyer_id").equals(u.id))) throw Json.fail("交易不存在");
            String content = r.need("content", "请描述您遇到的问题");
            for (Map<String, Object> c : r.s.complaints)
                if (c.get("trade_id").equals(trade.get("trade_id")) && (Integer) c.get("status") == 0) throw Json.fail("该交易已在申诉中");
            int defendant = trade.get("user_id").equals(u.id) ? (Integer) trade.get("buyer_id") : (Integer) trade.get("user_id");
            r.s.complaints.add(0, Json.o("comp_id", r.s.nextId(), "trade_id", trade.get("trade_id"), "accuser", u.id,
                    "defendant", defendant, "status", 0, "reason", r.str("reason"), "content", content,
                    "photo", r.str("photo"), "addtime", String.valueOf(State.now())));
            r.msg = "申诉已提交";
            return null;
        });
        m.put("Complain/getList", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : r.s.complaints)
                if (c.get("accuser").equals(u.id) || c.get("defendant").equals(u.id)) out.add(complaint(r.s, c));
            return r.page(out);
        });
        m.put("Complain/getDetail", r -> complaint(r.s, myComplaint(r)));
        m.put("Complain/cancel", r -> {
            Map<String, Object> c = myComplaint(r);
            if (!c.get("accuser").equals(r.user().id)) throw Json.fail("只有申诉人可以撤诉");
            if ((Integer) c.get("status") != 0) throw Json.fail("当前申诉不能撤诉");
            c.put("status", 3);
            r.msg = "撤诉成功";
            return null;
        });

        m.put("Store/register", r -> {
            User u = r.user();
            if (u.storeId != 0) throw Json.fail("您已提交过入驻申请");
            if (u.diamond.compareTo(STORE_MIN_DIAMOND) < 0) throw Json.fail("你的积分不足1000，暂无申请资格");
            JsonObject st = new JsonObject();
            int id = r.s.nextId();
            st.addProperty("id", id);
            st.addProperty("user_id", u.id);
            st.addProperty("logo", r.s.base + "/img/store.png");
            st.addProperty("follow", 0);
            st.addProperty("is_super", 0);
            st.addProperty("created_at", MallRoutes.time(State.now()).substring(0, 10));
            st.addProperty("expired_at", "");
            st.add("images", new JsonArray());
            fillStore(r, st);
            r.s.stores.put(id, st);
            u.storeId = id;
            r.msg = "申请已提交，请耐心等待审核";
            return null;
        });
        m.put("Store/editStore", r -> {
            User u = r.user();
            JsonObject st = u.storeId == 0 ? null : r.s.stores.get(u.storeId);
            if (st == null) throw Json.fail("您还没有提交入驻申请");
            if (i(st, "status") != 2) throw Json.fail("当前状态不能修改");
            fillStore(r, st);
            r.msg = "修改成功，请耐心等待审核";
            return null;
        });
        m.put("Store/getStoreData", r -> {
            User u = r.user();
            if (u.storeId == 0) throw Json.fail("您还没有店铺");
            JsonObject st = r.s.stores.get(u.storeId);
            if (storeStatus(r.s, u) == 4) throw Json.fail("您的店铺已被锁定，请联系客服");
            BigDecimal total = BigDecimal.ZERO, frozen = BigDecimal.ZERO;
            int orders = 0, deliver = 0, goods = 0;
            Map<String, Object> today = day(r.s, u, 0), yesterday = day(r.s, u, 1);
            for (Order o : r.s.orders) {
                if (o.storeId != u.storeId || o.status == 1 || o.status == 5) continue;
                orders++;
                if (o.status == 2) deliver++;
                if (o.status == 9) total = total.add(o.total);
                if (o.status == 2 || o.status == 3) frozen = frozen.add(o.total);
            }
            for (JsonObject g : r.s.goods.values()) if (i(g, "store_id") == u.storeId) goods++;
            return Json.o("id", String.valueOf(u.storeId), "user_id", String.valueOf(u.id), "name", s(st, "name"),
                    "logo", s(st, "logo"), "follow", String.valueOf(r.s.followers(u.storeId)), "total_goods", String.valueOf(goods),
                    "total_order", String.valueOf(orders), "deliver_order", String.valueOf(deliver), "total_acount", twoDecimals(total),
                    "active_acount", twoDecimals(u.storeMoney), "frozen_acount", twoDecimals(frozen), "frozen_diamond", "0.00",
                    "expired_at", s(st, "expired_at"), "created_at", s(st, "created_at"),
                    "year_diamond", r.s.seed.getAsJsonObject("store_config").get("year_diamond").getAsString(),
                    "today", today, "yesterday", yesterday);
        });
        m.put("Store/doStoreDelay", r -> {
            User u = r.user();
            if (u.storeId == 0) throw Json.fail("您还没有店铺");
            JsonObject st = r.s.stores.get(u.storeId);
            if (i(st, "status") != 1 && i(st, "status") != 3) throw Json.fail("当前店铺状态不能续费");
            u.checkPaypwd(r.str("password"));
            u.takeDiamond(new BigDecimal(r.s.seed.getAsJsonObject("store_config").get("year_diamond").getAsString()), "店铺续费");
            java.time.LocalDate from = java.time.LocalDate.now();
            if (!s(st, "expired_at").isEmpty() && java.time.LocalDate.parse(s(st, "expired_at")).isAfter(from))
                from = java.time.LocalDate.parse(s(st, "expired_at"));
            st.addProperty("expired_at", from.plusYears(1).toString());
            st.addProperty("status", 1);
            r.msg = "续费成功！";
            return null;
        });
        m.put("Store/getStoreMoneyLog", r -> {
            User u = r.user();
            if (u.storeId == 0) throw Json.fail("您还没有店铺");
            int type = r.i("type", 1);
            List<Object> out = new ArrayList<>();
            if (type == 1) {
                for (int k = r.s.orders.size() - 1; k >= 0; k--) {
                    Order o = r.s.orders.get(k);
                    if (o.storeId == u.storeId && (o.status == 2 || o.status == 3))
                        out.add(Json.o("type", 1, "desc", "订单 " + o.sn + " 待结算", "money", twoDecimals(o.total),
                                "change_time", MallRoutes.time(o.payTime)));
                }
            } else {
                for (Map<String, Object> e : u.log("store"))
                    if ((Integer) e.get("type") == (type == 2 ? 1 : 2))
                        out.add(Json.o("type", e.get("type"), "desc", e.get("desc"), "money", e.get("money"),
                                "change_time", MallRoutes.time((Long) e.get("change_time"))));
            }
            return r.page(out);
        });

        m.put("Studio/apply", r -> {
            User u = r.user();
            if (u.grade < 3) throw Json.fail("你的达人等级不足");
            if (u.studio != null && !"2".equals(u.studio.get("status"))) throw Json.fail("您已提交过申请");
            u.studio = new java.util.HashMap<>();
            u.studio.put("realname", r.need("realname", "请输入真实姓名"));
            u.studio.put("id_number", r.need("id_number", "请输入身份证号"));
            u.studio.put("mobile", r.need("mobile", "请输入手机号"));
            u.studio.put("address", r.need("address", "请输入工作室地址"));
            u.studio.put("video", r.str("video"));
            u.studio.put("status", "0");
            u.studio.put("reason", "");
            r.msg = "申请已提交，请耐心等待审核";
            return null;
        });
        m.put("Studio/info", r -> {
            User u = r.user();
            if (u.studio == null) return Json.o("status", "-1", "realname", "", "id_number", "", "mobile", "",
                    "address", "", "video", "", "reason", "");
            return u.studio;
        });

        m.put("PublicGood/index", r -> {
            User u = r.user();
            List<Object> active = new ArrayList<>(), finish = new ArrayList<>();
            BigDecimal money = BigDecimal.ZERO;
            Set<Integer> donors = new HashSet<>();
            for (Map<String, Object> h : r.s.helps) donors.add((Integer) h.get("user_id"));
            for (JsonObject c : r.s.helpCases.values()) {
                money = money.add(State.d(c, "get_money"));
                if (i(c, "status") == 2 && active.size() < 5) active.add(caseItem(r.s, c));
                if (i(c, "status") == 3) finish.add(Json.o("head_pic", r.s.users.get(i(c, "user_id")).headPic));
            }
            return Json.o("total_money", twoDecimals(money), "total_user", donors.size(), "total_finish", finish.size(),
                    "user", poolUser(r.s, u), "option", r.s.seed.getAsJsonObject("public_good").get("option"),
                    "list", active, "finish", finish);
        });
        m.put("PublicGood/getList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.s.helpCases.values()) if (i(c, "status") == r.i("status", 2)) out.add(caseItem(r.s, c));
            return r.page(out);
        });
        m.put("PublicGood/getMyApply", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (JsonObject c : r.s.helpCases.values())
                if (i(c, "user_id") == u.id && i(c, "status") == r.i("status", 1)) out.add(caseItem(r.s, c));
            return r.page(out);
        });
        m.put("PublicGood/helpList", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (int k = r.s.helps.size() - 1; k >= 0; k--) {
                Map<String, Object> h = r.s.helps.get(k);
                if (h.get("user_id").equals(u.id))
                    out.add(Json.o("help_time", h.get("help_time"), "money", h.get("money"),
                            "info", caseItem(r.s, r.s.helpCases.get((Integer) h.get("id")))));
            }
            return r.page(out);
        });
        m.put("PublicGood/getScore", r -> r.page(r.user().log("love")));
        m.put("PublicGood/addApply", r -> {
            User u = r.user();
            Map<String, Object> pu = poolUser(r.s, u);
            if ((Integer) pu.get("status") != 3 || (Integer) pu.get("next_day") <= 0) throw Json.fail("暂无法申请！请激活权限");
            String disease = r.need("disease", "请输入疾病名称");
            BigDecimal money = r.dec("money", "请输入互助金额");
            String title = r.need("title", "请输入求助标题");
            String content = r.need("content", "请输入求助说明");
            List<String> userImages = split(r.need("user_images", "请上传患者照片"));
            List<String> hospitalImages = split(r.need("hospital_images", "请上传患者医疗证明"));
            if (userImages.size() > 8) throw Json.fail("最多上传8张");
            if (hospitalImages.size() > 4) throw Json.fail("最多上传4张");
            JsonObject c = new JsonObject();
            int id = r.s.nextId();
            c.addProperty("id", id);
            c.addProperty("user_id", u.id);
            c.addProperty("title", title);
            c.addProperty("image", userImages.get(0));
            c.addProperty("money", twoDecimals(money));
            c.addProperty("get_money", "0.00");
            c.addProperty("status", 1);
            c.addProperty("disease", disease);
            c.addProperty("realname", r.str("realname").isEmpty() ? u.realname : r.str("realname"));
            c.addProperty("mobile", r.str("mobile"));
            c.addProperty("urgent_name", r.str("urgent_name"));
            c.addProperty("urgent_mobile", r.str("urgent_mobile"));
            c.addProperty("family_info", r.str("family_info"));
            c.addProperty("content", content);
            c.addProperty("hospital", "");
            c.add("user_images", new com.google.gson.Gson().toJsonTree(userImages));
            c.add("hospital_images", new com.google.gson.Gson().toJsonTree(hospitalImages));
            c.addProperty("add_time", State.now());
            r.s.helpCases.put(id, c);
            r.msg = "提交成功，请等待审核";
            return null;
        });
        m.put("PublicGood/detail", r -> {
            JsonObject c = helpCase(r);
            JsonObject out = c.deepCopy();
            User owner = r.s.users.get(i(c, "user_id"));
            int gifts = 0;
            Set<Integer> donors = new HashSet<>();
            for (Map<String, Object> h : r.s.helps)
                if (h.get("id").equals(i(c, "id"))) {
                    gifts++;
                    donors.add((Integer) h.get("user_id"));
                }
            out.addProperty("nickname", owner.nickname);
            out.addProperty("head_pic", owner.headPic);
            out.addProperty("status_text", i(c, "status") == 1 ? "审核中" : i(c, "status") == 2 ? "互助中" : "已完成");
            out.addProperty("total_num", gifts);
            out.addProperty("total_user", donors.size());
            out.addProperty("is_card", owner.isAuth == 1 ? "已实名认证" : "未实名认证");
            out.addProperty("finish_date", c.has("finish_time") ? MallRoutes.time(c.get("finish_time").getAsLong()).substring(0, 10) : "");
            if (i(c, "status") == 3) { // the payout record: what the case raised, paid to its applicant when it finished
                out.addProperty("payment_check", "审核通过");
                out.addProperty("payee_name", owner.realname.isEmpty() ? owner.nickname : owner.realname);
                out.addProperty("payer_name", "互助平台");
                out.addProperty("give_money", s(c, "get_money"));
                out.addProperty("pay_date", s(out, "finish_date"));
                out.addProperty("pay_image", r.s.base + "/img/pay" + i(c, "id") + ".png");
                out.add("tags", new com.google.gson.Gson().toJsonTree(Arrays.asList(s(out, "status_text"), s(out, "is_card"))));
            }
            return out;
        });
        m.put("PublicGood/giveList", r -> {
            JsonObject c = helpCase(r);
            List<Object> out = new ArrayList<>();
            for (int k = r.s.helps.size() - 1; k >= 0; k--) {
                Map<String, Object> h = r.s.helps.get(k);
                if (!h.get("id").equals(i(c, "id"))) continue;
                User x = r.s.users.get((Integer) h.get("user_id"));
                out.add(Json.o("nickname", x.nickname, "head_pic", x.headPic, "money", h.get("money"),
                        "score", new BigDecimal((String) h.get("money")).intValue(), "desc", h.get("msg"),
                        "pay_date", MallRoutes.time((Long) h.get("help_time"))));
            }
            return r.page(out);
        });
        m.put("PublicGood/help", r -> {
            User u = r.user();
            JsonObject c = helpCase(r);
            if (i(c, "status") != 2) throw Json.fail("该求助已结束");
            BigDecimal money = r.dec("money", "请输入捐助金额");
            u.takeMoney(money, "爱心捐助：" + s(c, "title"));
            r.s.helps.add(Json.o("id", i(c, "id"), "user_id", u.id, "money", twoDecimals(money), "msg", r.str("msg"),
                    "help_time", State.now()));
            int score = money.intValue();
            u.score += score;
            u.log("love", 1, "爱心捐助", score, 1);
            BigDecimal got = State.d(c, "get_money").add(money);
            c.addProperty("get_money", twoDecimals(got));
            if (got.compareTo(State.d(c, "money")) >= 0) {
                c.addProperty("status", 3);
                c.addProperty("finish_time", State.now());
            }
            r.msg = "捐助成功，感谢您的爱心";
            return null;
        });
    }

    /** Shop state for getUserInfo.status: 0 review, 1 open, 2 rejected, 3 expired, 4 banned. */
    static int storeStatus(State s, User u) {
        JsonObject st = s.stores.get(u.storeId);
        int status = i(st, "status");
        String exp = s(st, "expired_at");
        if (status == 1 && !exp.isEmpty() && java.time.LocalDate.parse(exp).isBefore(java.time.LocalDate.now())) return 3;
        return status;
    }

    private static void fillStore(Req r, JsonObject st) {
        st.addProperty("name", r.need("name", "请输入店铺名称"));
        st.addProperty("realname", r.need("realname", "请输入真实姓名"));
        st.addProperty("id_number", r.need("id_number", "请输入身份证号"));
        st.addProperty("mobile", r.need("mobile", "请输入联系电话"));
        st.addProperty("email", r.str("email"));
        st.addProperty("company_name", r.str("company_name"));
        st.addProperty("company_city", r.str("city"));
        st.addProperty("city_id", r.i("city_id", 0));
        st.addProperty("cat_id", r.i("cat_id", 0));
        st.addProperty("introduction", r.str("introduction"));
        st.addProperty("status", 0);
    }

    private static Map<String, Object> day(State s, User u, int back) {
        long from = java.time.LocalDate.now().minusDays(back).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        BigDecimal money = BigDecimal.ZERO;
        int num = 0;
        for (Order o : s.orders)
            if (o.storeId == u.storeId && o.payTime >= from && o.payTime < from + 86400) {
                num++;
                money = money.add(o.total);
            }
        return Json.o("money", twoDecimals(money), "num", String.valueOf(num), "follow", "0", "look", String.valueOf(num * 3),
                "rate", num == 0 ? "0.00" : "33.33");
    }

    /** Customer service answers a feedback a minute after it was sent. */
    private static void answer(Map<String, Object> f) {
        if ((Integer) f.get("status") == 1 && State.now() - (Long) f.get("add_time") >= 60) {
            ((List<Object>) f.get("reply")).add(Json.o("content", "您好，您的反馈已收到，我们会尽快处理，感谢您的支持！",
                    "add_time", State.now(), "is_admin", 1));
            f.put("status", 2);
        }
    }

    private static Map<String, Object> myComplaint(Req r) {
        User u = r.user();
        for (Map<String, Object> c : r.s.complaints)
            if (String.valueOf(c.get("comp_id")).equals(r.str("comp_id")) && (c.get("accuser").equals(u.id) || c.get("defendant").equals(u.id)))
                return c;
        throw Json.fail("申诉不存在");
    }

    private static Map<String, Object> complaint(State s, Map<String, Object> c) {
        Map<String, Object> t = null;
        for (Map<String, Object> x : s.trades) if (x.get("trade_id").equals(c.get("trade_id"))) t = x;
        User a = s.users.get((Integer) c.get("accuser")), d = s.users.get((Integer) c.get("defendant"));
        Map<String, Object> out = new java.util.LinkedHashMap<>(c);
        out.put("accuser_user", Json.o("user_id", a.id, "nickname", a.nickname, "mobile", a.mobile));
        out.put("defendant_user", d == null ? Json.o("user_id", 0, "nickname", "", "mobile", "")
                : Json.o("user_id", d.id, "nickname", d.nickname, "mobile", d.mobile));
        out.put("trade", Json.o("trade_id", t.get("trade_id"), "order_sn", t.get("order_sn"), "addtime", String.valueOf(t.get("addtime")),
                "diamond", t.get("diamond"), "unit_price", t.get("unit_price"), "total_amount", t.get("total_amount")));
        out.put("order_sn", t.get("order_sn"));
        return out;
    }

    private static JsonObject helpCase(Req r) {
        JsonObject c = r.s.helpCases.get(r.i("id", 0));
        if (c == null) throw Json.fail("求助不存在");
        return c;
    }

    private static Map<String, Object> caseItem(State s, JsonObject c) {
        User owner = s.users.get(i(c, "user_id"));
        return Json.o("id", i(c, "id"), "user_id", i(c, "user_id"), "nickname", owner.nickname, "head_pic", owner.headPic,
                "title", s(c, "title"), "image", s(c, "image"), "money", s(c, "money"), "get_money", s(c, "get_money"),
                "status", i(c, "status"));
    }

    /** PublicWelfarePoolsBean.user: status 3 (active, may apply) once the user is verified. */
    private static Map<String, Object> poolUser(State s, User u) {
        BigDecimal give = BigDecimal.ZERO, got = BigDecimal.ZERO;
        Set<Integer> helped = new HashSet<>();
        for (Map<String, Object> h : s.helps)
            if (h.get("user_id").equals(u.id)) {
                give = give.add(new BigDecimal((String) h.get("money")));
                helped.add((Integer) h.get("id"));
            }
        for (JsonObject c : s.helpCases.values()) if (i(c, "user_id") == u.id) got = got.add(State.d(c, "get_money"));
        int days = (int) ((State.now() - u.regTime) / 86400);
        boolean active = u.isAuth == 1;
        return Json.o("status", active ? 3 : 1, "next_day", active ? 30 - days % 30 : 0,
                "status_text", active ? "已激活互助权限" : "完成实名认证后激活互助权限", "create_day", days,
                "realname", u.realname, "mobile", u.mobile, "id_number", u.idNumber,
                "level", Math.max(2, Math.min(4, u.level)), "score", u.score, "total_give", twoDecimals(give),
                "total_help", helped.size(), "total_get", twoDecimals(got));
    }

    private static List<String> split(String text) {
        List<String> out = new ArrayList<>();
        for (String p : text.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }
}
