// Test-time replacement of the app's backend: lotteries, auctions, free-purchase exchange and the red
// packet draw (Lottery/*, Auction/*, exchange/*, Exchange/detail, RedPacket/*).
package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.Address;
import backend.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.State.i;
import static backend.State.twoDecimals;
import static backend.State.s;

final class PlayRoutes {

    static final BigDecimal TRADE_RATE = new BigDecimal("0.10");

    static void add(Map<String, Handler> m) {
        m.put("Lottery/getList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject l : r.page(new ArrayList<>(r.s.lotteries.values()))) out.add(lottery(r.s, l, r.userOrNull(), false));
            return out;
        });
        m.put("Lottery/detail", r -> lottery(r.s, lottery(r), r.userOrNull(), true));
        m.put("Lottery/apply", r -> {
            User u = r.user();
            JsonObject l = lottery(r);
            int id = i(l, "lottery_id");
            if (drawn(r.s, l)) throw Json.fail("抽奖已结束");
            List<Integer> joins = r.s.lotteryJoins.computeIfAbsent(id, k -> new ArrayList<>());
            if (joins.contains(u.id)) throw Json.fail("您已参与过该抽奖");
            u.checkPaypwd(r.str("password"));
            BigDecimal cost = State.d(l, "diamond");
            if (cost.signum() > 0) u.takeDiamond(cost, "参与抽奖：" + s(l, "title"));
            joins.add(u.id);
            u.addExp(5, "参与抽奖奖励");
            u.inc("exp", 5);
            u.inc("lottery_exp", 5);
            if ("2".equals(s(l, "open_type")) && joins.size() >= i(l, "open_num")) draw(r.s, l);
            r.msg = "参与成功";
            return null;
        });
        m.put("Lottery/accept", r -> {
            User u = r.user();
            JsonObject l = lottery(r);
            if (!drawn(r.s, l) || !r.s.lotteryWinners.get(i(l, "lottery_id")).contains(u.id)) throw Json.fail("您未中奖");
            String key = i(l, "lottery_id") + "|" + u.id;
            if (r.s.lotteryAccepts.containsKey(key)) throw Json.fail("您已领取过该奖品");
            Address a = null;
            for (Address x : u.addresses) if (String.valueOf(x.id).equals(r.str("address_id"))) a = x;
            if (a == null) throw Json.fail("请选择收货地址");
            r.s.lotteryAccepts.put(key, a);
            r.msg = "领取成功";
            return null;
        });
        m.put("Lottery/getUserList", r -> {
            List<Object> out = new ArrayList<>();
            List<Integer> joins = new ArrayList<>(r.s.lotteryJoins.getOrDefault(i(lottery(r), "lottery_id"), new ArrayList<>()));
            Collections.reverse(joins);
            for (Integer id : r.page(joins)) out.add(lotteryUser(r.s.users.get(id)));
            return out;
        });
        m.put("Lottery/getUserLotteryList", r -> {
            User u = r.user();
            int type = r.i("type", 1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : r.s.lotteries.values()) {
                int id = i(l, "lottery_id");
                if (!r.s.lotteryJoins.getOrDefault(id, new ArrayList<>()).contains(u.id)) continue;
                boolean drawn = drawn(r.s, l);
                if (type == 2 && !(drawn && r.s.lotteryWinners.get(id).contains(u.id))) continue;
                if (type == 3 && !drawn) continue;
                list.add(l);
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject l : r.page(list)) out.add(lottery(r.s, l, u, false));
            return out;
        });
        m.put("Lottery/incomeDouble", r -> TaskRoutes.doubleReward(r, "lottery", "抽奖奖励翻倍"));

        m.put("Auction/getList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject a : r.page(new ArrayList<>(r.s.auctions.values()))) out.add(auction(r.s, a, r.userOrNull()));
            return out;
        });
        m.put("Auction/getDetail", r -> {
            JsonObject a = auction(r);
            a.addProperty("hits", i(a, "hits") + 1);
            return auction(r.s, a, r.userOrNull());
        });
        m.put("Auction/apply", r -> {
            User u = r.user();
            JsonObject a = auction(r);
            if (ended(r.s, a)) throw Json.fail("拍卖已结束");
            java.util.Set<Integer> applied = r.s.auctionApplies.computeIfAbsent(i(a, "auction_id"), k -> new java.util.HashSet<>());
            if (applied.contains(u.id)) throw Json.fail("您已报名");
            if (r.p.containsKey("password")) u.checkPaypwd(r.str("password"));
            BigDecimal earnest = State.d(a, "earnest_money");
            if (earnest.signum() > 0) u.takeDiamond(earnest, "拍卖保证金：" + s(a, "title"));
            applied.add(u.id);
            r.msg = "报名成功";
            return null;
        });
        m.put("Auction/bid", r -> {
            User u = r.user();
            JsonObject a = auction(r);
            int id = i(a, "auction_id");
            if (ended(r.s, a)) throw Json.fail("拍卖已结束");
            if (!r.s.auctionApplies.getOrDefault(id, Collections.emptySet()).contains(u.id)) throw Json.fail("请先报名缴纳保证金");
            int price = r.i("price", 0);
            if (price < currentPrice(r.s, a) + Math.max(1, i(a, "step"))) throw Json.fail("出价必须高于当前价");
            r.s.bid(id, u, price, State.now());
            r.msg = "出价成功";
            return null;
        });
        m.put("Auction/getDidList", r -> r.page(r.s.bids.getOrDefault(i(auction(r), "auction_id"), new ArrayList<>())));

        m.put("exchange/getList", r -> {
            List<Object> out = new ArrayList<>();
            int type = r.i("type", 2);
            for (JsonElement c : r.s.seed.getAsJsonArray("exchange"))
                if (i(c, "type") == type) out.add(c);
            return out;
        });
        m.put("Exchange/detail", r -> exchangeGoods(r));
        m.put("exchange/addOrder", r -> {
            User u = r.user();
            JsonObject g = exchangeGoods(r);
            int n = r.i("goods_num", 1);
            if (n < 1) throw Json.fail("兑换数量不能小于1");
            Address a = null;
            for (Address x : u.addresses) if (String.valueOf(x.id).equals(r.str("address_id"))) a = x;
            if (a == null) throw Json.fail("请选择收货地址");
            u.checkPaypwd(r.str("password"));
            if (n > i(g, "store_count")) throw Json.fail("库存不足");
            int bought = 0;
            for (Map<String, Object> e : u.exchanges) if (e.get("goods_id").equals(i(g, "goods_id"))) bought += (Integer) e.get("goods_num");
            if (i(g, "buy_limit") > 0 && bought + n > i(g, "buy_limit")) throw Json.fail("超出限购数量");
            int type = i(g, "type");
            String desc = "兑换商品：" + s(g, "goods_name");
            if (type == 1) {
                int exp = i(g, "exp") * n;
                if (u.exp < exp) throw Json.fail("经验值不足");
                u.exp -= exp;
                u.log("exp", 2, desc, exp, 1);
            } else if (type == 3) {
                int score = i(g, "score") * n;
                if (u.score < score) throw Json.fail("爱心值不足");
                u.score -= score;
                u.log("love", 2, desc, score, 1);
            } else {
                // points pay the trade fee on top, as the order page shows (trade_rate of User/getUserInfo)
                u.takeDiamond(State.d(g, "diamond").multiply(new BigDecimal(n)).multiply(BigDecimal.ONE.add(TRADE_RATE)), desc);
            }
            g.addProperty("store_count", i(g, "store_count") - n);
            g.addProperty("virtual_sales_sum", i(g, "virtual_sales_sum") + n);
            u.exchanges.add(Json.o("goods_id", i(g, "goods_id"), "goods_num", n, "address", a.full(), "add_time", State.now()));
            r.msg = "兑换成功";
            return null;
        });

        m.put("RedPacket/getList", r -> redPacket(r.s, r.userOrNull()));
        m.put("RedPacket/apply", r -> {
            User u = r.user();
            JsonObject rp = r.s.seed.getAsJsonObject("red_packet");
            if (State.now() >= redPacketEnd(r.s)) throw Json.fail("今日报名已截止");
            List<Integer> applied = r.s.redPacket.computeIfAbsent(State.today(), k -> new ArrayList<>());
            if (applied.contains(u.id)) throw Json.fail("您已报名，请等待开奖");
            if (u.exp < i(rp, "condition_num")) throw Json.fail("报名失败 请完成" + i(rp, "condition_num") + "活跃值后再次报名");
            applied.add(u.id);
            r.msg = "报名成功";
            return null;
        });
    }

    // ---- lottery ------------------------------------------------------------------------------

    private static JsonObject lottery(Req r) {
        JsonObject l = r.s.lotteries.get(r.i("lottery_id", 0));
        if (l == null) throw Json.fail("抽奖不存在");
        return l;
    }

    private static long openTime(State s, JsonObject l) {
        return s.started + i(l, "open_in");
    }

    /** Draws a time lottery whose time has come; true once winners exist. */
    private static boolean drawn(State s, JsonObject l) {
        int id = i(l, "lottery_id");
        if (!s.lotteryWinners.containsKey(id) && "1".equals(s(l, "open_type")) && State.now() >= openTime(s, l)) draw(s, l);
        return s.lotteryWinners.containsKey(id);
    }

    private static void draw(State s, JsonObject l) {
        int id = i(l, "lottery_id");
        List<Integer> pool = new ArrayList<>(s.lotteryJoins.getOrDefault(id, new ArrayList<>()));
        Collections.shuffle(pool, new Random(id));
        List<Integer> winners = new ArrayList<>(pool.subList(0, Math.min(pool.size(), Math.max(1, i(l, "win_num")))));
        s.lotteryWinners.put(id, winners);
        for (Integer w : winners)
            s.users.get(w).message("恭喜中奖", "您参与的「" + s(l, "title") + "」已开奖，您已中奖，请填写收货地址", 2, "");
    }

    private static Map<String, Object> lotteryUser(User u) {
        return Json.o("user_id", String.valueOf(u.id), "nickname", u.nickname, "head_pic", u.headPic);
    }

    private static Map<String, Object> lottery(State s, JsonObject l, User u, boolean detail) {
        int id = i(l, "lottery_id");
        boolean drawn = drawn(s, l);
        List<Integer> joins = s.lotteryJoins.getOrDefault(id, new ArrayList<>());
        Map<String, Object> out = Json.o("lottery_id", String.valueOf(id), "title", s(l, "title"),
                "original_img", s(l, "original_img"), "remark", s(l, "remark"), "status", drawn ? "2" : "1",
                "is_join", u != null && joins.contains(u.id) ? 1 : 0, "open_type", s(l, "open_type"),
                "open_time", String.valueOf(openTime(s, l)), "open_num", s(l, "open_num"),
                "join_sum", String.valueOf(joins.size()), "amount", s(l, "amount"), "diamond", s(l, "diamond"));
        if (!detail) return out;
        List<Object> users = new ArrayList<>();
        for (int k = joins.size() - 1; k >= 0 && users.size() < 10; k--) users.add(lotteryUser(s.users.get(joins.get(k))));
        List<Object> winners = new ArrayList<>();
        boolean win = false;
        if (drawn) for (Integer w : s.lotteryWinners.get(id)) {
            winners.add(lotteryUser(s.users.get(w)));
            win |= u != null && w == u.id;
        }
        Address a = u == null ? null : s.lotteryAccepts.get(id + "|" + u.id);
        out.put("images", l.get("images"));
        out.put("content", s(l, "content"));
        out.put("notice", s(l, "notice"));
        out.put("users", users);
        out.put("winners", winners);
        out.put("is_win", win ? 1 : 0);
        out.put("is_accept", a != null ? 1 : 0);
        out.put("express", a == null ? null : Json.o("consignee", a.consignee, "mobile", a.mobile, "address", a.full(),
                "shipping_name", "", "shipping_code", "", "invoice_no", "", "delivery", null));
        return out;
    }

    // ---- auction ------------------------------------------------------------------------------

    private static JsonObject auction(Req r) {
        JsonObject a = r.s.auctions.get(r.i("auction_id", 0));
        if (a == null) throw Json.fail("拍卖不存在");
        return a;
    }

    private static boolean ended(State s, JsonObject a) {
        return State.now() >= s.started + i(a, "end_in");
    }

    private static int currentPrice(State s, JsonObject a) {
        List<Map<String, Object>> b = s.bids.getOrDefault(i(a, "auction_id"), new ArrayList<>());
        return b.isEmpty() ? i(a, "price") : (Integer) b.get(0).get("price");
    }

    private static Map<String, Object> auction(State s, JsonObject a, User u) {
        int id = i(a, "auction_id");
        List<Map<String, Object>> b = s.bids.getOrDefault(id, new ArrayList<>());
        Map<String, Object> top = b.isEmpty() ? null : b.get(0);
        boolean applied = u != null && s.auctionApplies.getOrDefault(id, Collections.emptySet()).contains(u.id);
        int userStatus = !applied ? 0 : top != null && top.get("user_id").equals(u.id) ? 2 : 1;
        return Json.o("auction_id", id, "title", s(a, "title"), "subtitle", s(a, "subtitle"), "thumb", s(a, "thumb"),
                "status", ended(s, a) ? 2 : 1, "price", currentPrice(s, a), "bid_num", b.size(), "hits", i(a, "hits"),
                "nickname", top == null ? "" : top.get("nickname"), "user_id", top == null ? 0 : top.get("user_id"),
                "end_time", String.valueOf(s.started + i(a, "end_in")), "earnest_money", s(a, "earnest_money"),
                "notice", s(a, "notice"), "content", s(a, "content"), "step", i(a, "step"),
                "user_status", String.valueOf(userStatus));
    }

    // ---- exchange and red packet --------------------------------------------------------------

    private static JsonObject exchangeGoods(Req r) {
        JsonObject g = r.s.exchangeGoods.get(r.i("goods_id", 0));
        if (g == null) throw Json.fail("商品不存在");
        if (!g.has("photo")) g.add("photo", new JsonArray());
        return g;
    }

    /** Sign-up closes end_in seconds after the backend started; the draw is an hour later. */
    private static long redPacketEnd(State s) {
        return s.started + i(s.seed.getAsJsonObject("red_packet"), "end_in");
    }

    private static String minute(long t) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(java.time.Instant.ofEpochSecond(t).atZone(ZoneId.systemDefault()));
    }

    private static Object redPacket(State s, User u) {
        JsonObject rp = s.seed.getAsJsonObject("red_packet");
        List<Integer> applied = s.redPacket.getOrDefault(State.today(), new ArrayList<>());
        long end = redPacketEnd(s), award = end + 3600, now = State.now();
        int awardNum = i(rp, "award_num");
        int userStatus = 0;
        if (u != null && applied.contains(u.id)) {
            int pos = applied.indexOf(u.id);
            if (now < award) userStatus = 1;
            else userStatus = pos < awardNum ? 2 : 3;
            String key = "red_packet_paid";
            if (userStatus == 2 && u.today(key) == 0) {
                u.inc(key, 1);
                u.addMoney(new BigDecimal(s(rp, "money")).divide(new BigDecimal(awardNum), 2, java.math.RoundingMode.DOWN), "红包奖励");
            }
        }
        return Json.o("money", s(rp, "money"), "award_num", awardNum, "apply_num", applied.size(),
                "condition_desc", s(rp, "condition_desc"), "condition_num", i(rp, "condition_num"),
                "add_time", String.valueOf(s.started), "end_time", String.valueOf(end), "end_time_date", minute(end),
                "award_time", String.valueOf(award), "award_time_date", minute(award), "award_date", minute(award).substring(0, 10),
                "award_user", now >= award ? String.valueOf(Math.min(awardNum, applied.size())) : "0",
                "times", (int) Math.max(0, award - now), "status", now < end ? 1 : now < award ? 2 : 3,
                "user_status", userStatus, "user_money", u == null ? "0.00" : twoDecimals(u.money));
    }
}
