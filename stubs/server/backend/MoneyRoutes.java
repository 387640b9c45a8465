// Test-time replacement of the app's backend: balances and their logs, withdrawals, transfers, point
// migration, activity exchange, share dividends, the point trading market, team and data centre
// (User/property|get*Log|withdrawal|..., Diamond/*, ActiveScore/*, Shares/*, Trade/*, Team/*, Idc/index).
package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.Order;
import backend.State.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.State.i;
import static backend.State.twoDecimals;
import static backend.State.s;

final class MoneyRoutes {

    static final BigDecimal SHARE_PRICE = new BigDecimal("100");
    static final BigDecimal DIVIDEND = new BigDecimal("0.05");

    static void add(Map<String, Handler> m) {
        m.put("User/property", r -> {
            User u = r.user();
            return Json.o("user_money", twoDecimals(u.money), "commission", twoDecimals(sum(u.log("dividend"), "money", 0, false)),
                    "today_money", twoDecimals(sum(u.log("money"), "money", 1, true)), "market_price", twoDecimals(State.DIAMOND2CNY),
                    "total_diamond", twoDecimals(sum(u.log("diamond"), "diamond", 1, false)), "diamond", twoDecimals(u.diamond),
                    "today_diamond", twoDecimals(sum(u.log("diamond"), "diamond", 1, true)), "power", String.valueOf(u.power),
                    "sub_power", String.valueOf(u.subPower));
        });
        m.put("User/getMoneyLog", r -> r.page(filter(r.user().log("money"), r.i("type", 0), 0)));
        m.put("User/getDiamondLog", r -> r.page(filter(r.user().log("diamond"), r.i("type", 0),
                r.i("type", 0) == 1 ? r.i("source", 1) : 0)));
        m.put("User/getPowerLog", r -> r.page(filter(r.user().log("power"), r.i("type", 0), 0)));
        m.put("User/getExpLog", r -> r.page(filter(r.user().log("exp"), r.i("type", 0), 0)));
        m.put("User/getActiveLog", r -> r.page(r.user().log("active")));
        m.put("User/getTradeDaysLog", r -> r.page(r.user().log("trade_days")));
        m.put("User/getTodayDiamond", r -> Json.o("diamond", twoDecimals(sum(r.user().log("diamond"), "diamond", 1, true))));
        m.put("User/withdrawal", r -> {
            User u = r.user();
            BigDecimal money = r.dec("money", "提现金额输入错误");
            if (u.alipay.isEmpty()) throw Json.fail("请先绑定支付宝");
            u.checkPaypwd(r.str("password"));
            if (!r.str("store_id").isEmpty() && !"0".equals(r.str("store_id"))) {
                if (u.storeId == 0) throw Json.fail("您还没有店铺");
                if (u.storeMoney.compareTo(money) < 0) throw Json.fail("可提现金额不足");
                u.storeMoney = u.storeMoney.subtract(money);
                u.log("store", 2, "店铺提现到支付宝 " + u.alipay, twoDecimals(money), 3);
            } else {
                if (money.compareTo(new BigDecimal("50")) < 0) throw Json.fail("提现金额不能小于50元");
                u.takeMoney(money, "提现到支付宝 " + u.alipay);
            }
            r.msg = "提现申请已提交";
            return null;
        });
        m.put("User/getUserGiveInfo", r -> {
            User u = r.user();
            List<Object> levels = new ArrayList<>();
            for (JsonElement l : r.s.seed.getAsJsonArray("levels"))
                levels.add(Json.o("name", s(l, "name"), "give_ratio", s(l, "give_ratio")));
            return Json.o("user", Json.o("diamond", twoDecimals(u.diamond), "active_score", String.valueOf(u.active),
                    "ratio", giveRatio(r.s, u)), "desc", "转赠将按会员等级收取手续费，手续费从转赠积分中扣除", "level", levels);
        });
        m.put("User/giveDiamondToUser", r -> {
            User u = r.user();
            BigDecimal amount = r.dec("diamond", "转赠积分不能为空");
            User to = r.s.findUser(r.need("user_id", "转赠用户不能为空"));
            if (to == null) throw Json.fail("转赠用户不存在");
            if (to == u) throw Json.fail("不能转赠给自己");
            if (u.power <= 0) throw Json.fail("贡献值不足，无法转赠");
            u.checkPaypwd(r.str("paypwd"));
            BigDecimal got = amount.multiply(BigDecimal.ONE.subtract(new BigDecimal(giveRatio(r.s, u)).movePointLeft(2)));
            u.takeDiamond(amount, "转赠给" + to.nickname);
            to.addDiamond(got, u.nickname + "转赠", 2);
            r.msg = "转赠成功！";
            return null;
        });
        m.put("User/getLevelList", r -> Json.o("list", r.s.seed.get("levels")));
        m.put("User/getMoneyByStore", r -> {
            User u = r.user();
            List<Object> stores = new ArrayList<>();
            BigDecimal all = BigDecimal.ZERO;
            for (User owner : r.s.users.values()) {
                if (owner.leader != u.id || owner.storeId == 0) continue;
                BigDecimal sales = BigDecimal.ZERO;
                for (Order o : r.s.orders) if (o.storeId == owner.storeId && o.status == 9) sales = sales.add(o.total);
                BigDecimal award = sales.multiply(new BigDecimal("0.05"));
                all = all.add(award);
                stores.add(Json.o("user_id", String.valueOf(owner.id), "name", s(r.s.stores.get(owner.storeId), "name"),
                        "total_acount", twoDecimals(sales), "award", twoDecimals(award)));
            }
            return Json.o("store_num", String.valueOf(stores.size()), "total_money", twoDecimals(all), "store_list", r.page(stores));
        });

        m.put("Diamond/getDiamond", r -> {
            User u = r.user();
            return Json.o("diamond", twoDecimals(u.oldDiamond), "desc", "迁移积分按比例转入当前积分账户，迁移后不可撤回", "ratio", "1");
        });
        m.put("Diamond/moveDiamond", r -> {
            User u = r.user();
            BigDecimal v = r.dec("diamond", "迁移积分不能为0");
            if (v.compareTo(u.oldDiamond) > 0) throw Json.fail("迁移积分不能大于当前可迁移积分");
            u.checkPaypwd(r.str("paypwd"));
            u.oldDiamond = u.oldDiamond.subtract(v);
            u.addDiamond(v, "积分迁移", 2);
            r.msg = "迁移成功！";
            return null;
        });
        m.put("ActiveScore/getIndex", r -> Json.o("score", r.user().active, "desc", "每10000活跃值可兑换1元现金收益"));
        m.put("ActiveScore/receive", r -> {
            User u = r.user();
            int score = r.i("score", 0);
            if (score < 10000 || score % 10000 != 0) throw Json.fail("兑换值必须整数倍，例如10000/20000/30000");
            if (score > u.active) throw Json.fail("活跃值不足");
            u.active -= score;
            u.log("active", 2, "活跃值兑换现金", score, 1);
            u.addMoney(new BigDecimal(score / 10000), "活跃值兑换");
            r.msg = "兑换成功!";
            return null;
        });

        m.put("Shares/property", r -> {
            User u = r.user();
            int total = 0;
            BigDecimal fees = BigDecimal.ZERO;
            for (User x : r.s.users.values()) {
                total += x.shares;
                fees = fees.add(sum(x.log("dividend"), "money", 0, false));
            }
            return Json.o("user_fee", twoDecimals(sum(u.log("dividend"), "money", 0, false)),
                    "today_fee", twoDecimals(sum(u.log("dividend"), "money", 0, true)), "total_fee", twoDecimals(fees), "total_num", total,
                    "user_num", String.valueOf(u.shares), "sale_money", twoDecimals(sales(r.s)), "ads_money", "0.00",
                    "three_id", "0", "user_three_num", 0, "total_three_num", 0);
        });
        m.put("Shares/getSharesLog", r -> {
            if (r.i("type", 2) == 2) return r.page(r.user().log("shares"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (User x : r.s.users.values())
                for (Map<String, Object> e : x.log("shares"))
                    if ("兑换".equals(e.get("kind")) && e.get("stage").equals(r.i("stage", 1))) all.add(e);
            all.sort(Comparator.comparing(e -> -((Number) e.get("create_time")).longValue()));
            return r.page(all);
        });
        m.put("Shares/getMoneyLog", r -> r.page(r.user().log("dividend")));
        m.put("Shares/receive", r -> {
            User u = r.user();
            int num = r.i("num", 0);
            if (num < 1) throw Json.fail("兑换股份不能为0");
            u.checkPaypwd(r.str("paypwd"));
            u.takeDiamond(SHARE_PRICE.multiply(new BigDecimal(num)), "兑换股份" + num + "股");
            Map<String, Object> e = sharesLog(u, 1, num, "积分兑换股份");
            e.put("kind", "兑换");
            e.put("stage", r.i("stage", 1));
            r.msg = "兑换成功";
            return null;
        });
        m.put("Shares/winAward", r -> {
            User u = r.user();
            BigDecimal money = State.today().equals(u.lastSharesClaim) ? BigDecimal.ZERO
                    : DIVIDEND.multiply(new BigDecimal(u.shares));
            if (r.i("type", 0) == 0) return Json.o("title", "今日股份分红", "money", twoDecimals(money));
            if (money.signum() == 0) throw Json.fail("暂无可领取分红");
            u.lastSharesClaim = State.today();
            u.addMoney(money, "股份分红");
            u.log("dividend").add(0, Json.o("desc", "股份分红（" + u.shares + "股）", "money", twoDecimals(money),
                    "change_time", MallRoutes.time(State.now())));
            r.msg = "领取成功";
            return null;
        });
        m.put("Shares/giveBefore", r -> {
            User u = r.user();
            int out = 0, in = 0;
            for (Map<String, Object> e : u.log("shares")) {
                if ("转赠".equals(e.get("kind"))) out += (Integer) e.get("num");
                if ("受赠".equals(e.get("kind"))) in += (Integer) e.get("num");
            }
            return Json.o("shares_num", Json.o("num1", String.valueOf(u.shares), "num2", String.valueOf(out), "num3", String.valueOf(in)),
                    "desc", "股份可转赠给其他用户，转赠后不可撤回");
        });
        m.put("Shares/give", r -> {
            User u = r.user();
            int num = r.i("num", 0);
            if (num < 1) throw Json.fail("转赠股份不能为0");
            User to = r.s.findUser(r.need("user_id", "转赠用户不能为空"));
            if (to == null) throw Json.fail("转赠用户不存在");
            if (to == u) throw Json.fail("不能转赠给自己");
            u.checkPaypwd(r.str("paypwd"));
            if (num > u.shares) throw Json.fail("股份不足");
            sharesLog(u, 2, num, "转赠给" + to.nickname).put("kind", "转赠");
            sharesLog(to, 1, num, u.nickname + "转赠").put("kind", "受赠");
            r.msg = "转赠成功！";
            return null;
        });

        m.put("Trade/publish", r -> {
            User u = r.user();
            BigDecimal diamond = r.dec("diamond", "请输入出售积分");
            BigDecimal price = r.dec("unit_price", "请输入单价");
            u.checkPaypwd(r.str("paypwd"));
            u.takeDiamond(diamond, "挂单出售积分");
            Map<String, Object> t = Json.o("trade_id", r.s.nextId(), "order_sn", "T" + State.now() + u.id,
                    "user_id", u.id, "nickname", u.nickname, "buyer_id", 0, "diamond", twoDecimals(diamond), "unit_price", twoDecimals(price),
                    "total_amount", twoDecimals(diamond.multiply(price)), "status", 1, "addtime", State.now());
            r.s.trades.add(0, t);
            r.msg = "发布成功";
            return null;
        });
        m.put("Trade/getTradeList", r -> {
            List<Object> open = new ArrayList<>();
            for (Map<String, Object> t : r.s.trades) if ((Integer) t.get("status") == 1) open.add(t);
            return r.page(open);
        });
        m.put("Trade/market", r -> {
            List<Object> days = new ArrayList<>();
            for (int d = r.i("day", 7) - 1; d >= 0; d--)
                days.add(Json.o("date", java.time.LocalDate.now().minusDays(d).toString(), "price", twoDecimals(State.DIAMOND2CNY)));
            return Json.o("price", twoDecimals(State.DIAMOND2CNY), "list", days);
        });
        m.put("Trade/getMarketDiamond", r -> {
            BigDecimal v = BigDecimal.ZERO;
            for (Map<String, Object> t : r.s.trades)
                if ((Integer) t.get("status") == 4) v = v.add(new BigDecimal((String) t.get("diamond")));
            return Json.o("diamond", twoDecimals(v));
        });
        m.put("Trade/getUserTradeList", r -> {
            User u = r.user();
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> t : r.s.trades)
                if (!Boolean.TRUE.equals(t.get("removed_" + u.id)) && (t.get("user_id").equals(u.id) || t.get("buyer_id").equals(u.id)))
                    mine.add(t);
            return r.page(mine);
        });
        m.put("Trade/accept", r -> trade(r, 1, false, 2, "接单成功"));
        m.put("Trade/payment", r -> trade(r, 2, false, 3, "已确认付款"));
        m.put("Trade/finish", r -> trade(r, 3, true, 4, "交易完成"));
        m.put("Trade/reject", r -> trade(r, 3, true, 6, "已驳回"));
        m.put("Trade/cancel", r -> trade(r, 1, true, 5, "已撤单"));
        m.put("Trade/remove", r -> {
            User u = r.user();
            Map<String, Object> t = trade(r.s, r.str("trade_id"));
            int st = (Integer) t.get("status");
            if (st != 4 && st != 5) throw Json.fail("当前交易不能删除");
            t.put("removed_" + u.id, true);
            r.msg = "删除成功";
            return null;
        });

        m.put("Team/power", r -> {
            User u = r.user();
            List<User> team = team(r.s, u, true), directs = team(r.s, u, false);
            int power = 0, active = 0, high = 0, trade = 0, auth = 0, activeDirect = 0, receive = 0;
            for (User x : team) {
                power += x.power;
                if (activeToday(x)) active++;
                if (x.level >= 3) high++;
                if (x.tradeLevel > 0) trade++;
            }
            for (User x : directs) {
                if (x.isAuth == 1) auth++;
                if (activeToday(x)) activeDirect++;
                if (!x.myTasks.isEmpty()) receive++;
            }
            return Json.o("active_number", active, "power", power, "trade_level_num", trade, "underling_number", directs.size(),
                    "auth_number", auth, "high_level_num", high, "active_underling", activeDirect, "receive_num", receive);
        });
        m.put("Team/referrals", r -> {
            User u = r.user();
            List<User> list = new ArrayList<>();
            int auth = r.i("is_auth", 0);
            for (User x : team(r.s, u, false))
                if (auth == 0 || (auth == 1) == (x.isAuth == 1)) list.add(x);
            int field = r.i("field", 1);
            Comparator<User> c = field == 2 ? Comparator.comparingInt(x -> x.power)
                    : field == 3 ? Comparator.comparingInt(x -> team(r.s, x, true).size())
                    : field == 4 ? Comparator.comparingInt(x -> x.level) : Comparator.comparingLong(x -> x.regTime);
            list.sort(r.i("desc", 2) == 2 ? c.reversed() : c);
            String[] trades = {"", "商客", "白银商客", "黄金商客"};
            List<Object> out = new ArrayList<>();
            for (User x : r.page(list))
                out.add(Json.o("user_id", x.id, "nickname", x.nickname, "head_pic", x.headPic, "mobile", x.mobile,
                        "level", x.level, "level_txt", "LV" + x.level, "trade_level_txt", trades[Math.min(3, x.tradeLevel)],
                        "power", String.valueOf(x.power), "active_number", team(r.s, x, true).size(),
                        "is_finish", x.today("makeMoney") > 0 ? 1 : 0, "is_auth", x.isAuth,
                        "reg_time", String.valueOf(x.regTime), "last_time", String.valueOf(x.lastTime)));
            return out;
        });
        m.put("Idc/index", r -> {
            BigDecimal total = BigDecimal.ZERO, old = BigDecimal.ZERO;
            int members = 0;
            for (User x : r.s.users.values()) {
                if (x.removed) continue;
                members++;
                total = total.add(x.diamond).add(x.oldDiamond);
                old = old.add(x.oldDiamond);
            }
            BigDecimal pool = BigDecimal.ZERO;
            for (JsonObject c : r.s.helpCases.values()) pool = pool.add(State.d(c, "get_money"));
            return Json.o("total", twoDecimals(total), "circulate", twoDecimals(total.subtract(old)), "yield", twoDecimals(sales(r.s)),
                    "benefit_pool", twoDecimals(pool), "total_member", String.valueOf(members));
        });
    }

    /** Log lines of type (0 = any) and source (0 = any). */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> log, int type, int source) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : log)
            if ((type == 0 || e.get("type").equals(type)) && (source == 0 || e.get("source").equals(source))) out.add(e);
        return out;
    }

    private static BigDecimal sum(List<Map<String, Object>> log, String field, int type, boolean today) {
        BigDecimal v = BigDecimal.ZERO;
        long dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        for (Map<String, Object> e : log) {
            if (type != 0 && !e.get("type").equals(type)) continue;
            Object t = e.get("change_time");
            if (today && t instanceof Long && (Long) t < dayStart) continue;
            if (today && t instanceof String && !((String) t).startsWith(State.today())) continue;
            v = v.add(new BigDecimal(String.valueOf(e.get(field))));
        }
        return v;
    }

    private static BigDecimal sales(State s) {
        BigDecimal v = BigDecimal.ZERO;
        for (Order o : s.orders) if (o.status >= 2 && o.status != 5 && o.status != 8) v = v.add(o.total);
        return v;
    }

    /** Transfer fee in percent for the user's level, from the seed levels. */
    private static String giveRatio(State s, User u) {
        JsonElement l = s.seed.getAsJsonArray("levels").get(Math.min(u.level, s.seed.getAsJsonArray("levels").size()) - 1);
        return s(l, "give_ratio").replace("%", "");
    }

    private static Map<String, Object> sharesLog(User u, int type, int num, String desc) {
        u.shares += type == 1 ? num : -num;
        Map<String, Object> e = Json.o("nickname", u.nickname, "num", num, "type", type, "desc", desc,
                "create_time", State.now(), "kind", "");
        u.log("shares").add(0, e);
        return e;
    }

    private static Map<String, Object> trade(State s, String id) {
        for (Map<String, Object> t : s.trades) if (String.valueOf(t.get("trade_id")).equals(id)) return t;
        throw Json.fail("交易不存在");
    }

    /** Moves a trade from status `from` to `to`; the seller acts when bySeller, else the buyer. */
    private static Object trade(Req r, int from, boolean bySeller, int to, String msg) {
        User u = r.user();
        Map<String, Object> t = trade(r.s, r.str("trade_id"));
        if ((Integer) t.get("status") != from) throw Json.fail("交易状态已改变");
        if (from == 1 && !bySeller) {
            if (t.get("user_id").equals(u.id)) throw Json.fail("不能购买自己发布的积分");
            t.put("buyer_id", u.id);
        } else if (!(bySeller ? t.get("user_id") : t.get("buyer_id")).equals(u.id)) {
            throw Json.fail("无权操作该交易");
        }
        BigDecimal diamond = new BigDecimal((String) t.get("diamond"));
        if (to == 4) r.s.users.get((Integer) t.get("buyer_id")).addDiamond(diamond, "积分交易买入", 2);
        if (to == 5) u.addDiamond(diamond, "撤销积分挂单", 1);
        t.put("status", to);
        r.msg = msg;
        return null;
    }

    private static boolean activeToday(User u) {
        return State.now() - u.lastTime < 86400;
    }

    /** Direct invitees, or the whole downline when all. */
    static List<User> team(State s, User u, boolean all) {
        List<User> out = new ArrayList<>();
        for (User x : s.users.values()) {
            if (x.removed || x.leader != u.id) continue;
            out.add(x);
            if (all) out.addAll(team(s, x, true));
        }
        return out;
    }
}
