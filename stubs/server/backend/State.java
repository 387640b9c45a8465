// Test-time replacement of the app's backend: the state it keeps in memory (users, carts, orders,
// balances and logs) and the catalogue loaded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {

    /** Points converted to yuan when an order is paid without them (CalculateBean.diamond2cny). */
    static final BigDecimal DIAMOND2CNY = new BigDecimal("0.10");
    /** Orders below this amount pay 8 yuan shipping, as PlaceOrderActivity shows. */
    static final BigDecimal FREE_SHIPPING = new BigDecimal("68");
    static final BigDecimal SHIPPING = new BigDecimal("8");
    /** Experience needed for LV2 … LV8 (index = current level), as MembershipRankActivity counts it. */
    static final int[] LEVEL_EXP = {0, 100, 200, 2000, 5000, 10000, 20000, 50000};

    final String base;
    final JsonObject seed;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    /** Last code issued by Sms/send, by mobile + "|" + scene. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> lastSmsCode = new HashMap<>();
    /** Key from Account/verifyOriginalMobile → user id; consumed by Account/bindNewMobile. */
    final Map<String, Integer> mobileKeys = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Device ids unbound by Device/remove. */
    final Set<String> removedDevices = new LinkedHashSet<>();

    final List<Order> orders = new ArrayList<>();
    final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    final Map<Integer, JsonObject> stores = new LinkedHashMap<>();
    final Map<Integer, JsonObject> lotteries = new LinkedHashMap<>();
    final Map<Integer, JsonObject> auctions = new LinkedHashMap<>();
    final Map<Integer, JsonObject> exchangeGoods = new LinkedHashMap<>();
    final Map<Integer, JsonObject> helpCases = new LinkedHashMap<>();
    /** Lottery id → user ids in join order. */
    final Map<Integer, List<Integer>> lotteryJoins = new HashMap<>();
    final Map<Integer, List<Integer>> lotteryWinners = new HashMap<>();
    /** Lottery id + "|" + user id → accepted address. */
    final Map<String, Address> lotteryAccepts = new HashMap<>();
    /** Auction id → bids, newest first: {user_id, nickname, head_pic, price, addtime}. */
    final Map<Integer, List<Map<String, Object>>> bids = new HashMap<>();
    final Map<Integer, Set<Integer>> auctionApplies = new HashMap<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    final List<Map<String, Object>> trades = new ArrayList<>();
    /** Donations to help cases: {id, user_id, money, msg, help_time}. */
    final List<Map<String, Object>> helps = new ArrayList<>();
    /** Red-packet applicants by day. */
    final Map<String, List<Integer>> redPacket = new HashMap<>();

    /** Seed times (lottery draws, auction ends) count from here. */
    final long started = now();
    int nextUserId = 1, nextId = 1000;

    State(String base) {
        this.base = base;
        this.seed = loadSeed(base);
        for (JsonElement e : seed.getAsJsonArray("goods")) goods.put(i(e, "goods_id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("stores")) stores.put(i(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("lotteries")) lotteries.put(i(e, "lottery_id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("auctions")) auctions.put(i(e, "auction_id"), e.getAsJsonObject());
        for (JsonElement c : seed.getAsJsonArray("exchange"))
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("goodsList")) {
                JsonObject g = e.getAsJsonObject();
                g.addProperty("type", i(c, "type"));
                exchangeGoods.put(i(g, "goods_id"), g);
            }
        for (JsonElement e : seed.getAsJsonObject("public_good").getAsJsonArray("cases")) helpCases.put(i(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User(i(o, "id"), s(o, "mobile"), s(o, "password"));
            u.paypwd = o.has("paypwd") ? s(o, "paypwd") : null;
            u.nickname = s(o, "nickname");
            u.headPic = s(o, "head_pic");
            u.diamond = new BigDecimal(s(o, "diamond"));
            u.oldDiamond = new BigDecimal(s(o, "old_diamond"));
            u.money = new BigDecimal(s(o, "money"));
            u.exp = i(o, "exp");
            u.active = i(o, "active");
            u.power = i(o, "power");
            u.score = i(o, "score");
            u.shares = i(o, "shares");
            u.level = i(o, "level");
            u.grade = i(o, "grade");
            u.leader = i(o, "leader");
            u.realname = s(o, "realname");
            u.idNumber = s(o, "id_number");
            u.alipay = s(o, "alipay");
            u.isAuth = i(o, "is_auth");
            u.storeId = i(o, "store_id");
            for (JsonElement l : arr(o, "store_logs")) {
                u.storeMoney = u.storeMoney.add(d(l, "money"));
                u.log("store", 1, s(l, "desc"), s(l, "money"), 2);
            }
            for (JsonElement l : arr(o, "trade_days"))
                u.log("trade_days").add(Json.o("days", s(l, "days"), "now_days", s(l, "now_days"), "from", s(l, "from"),
                        "to", s(l, "to"), "desc", s(l, "desc"), "update_time", s(l, "update_time")));
            u.regTime = now() - 86400L * i(o, "days");
            u.message("系统通知", "欢迎回来，每日完成任务可获得积分奖励", 3, "");
            for (JsonElement f : arr(o, "feedback")) {
                long sent = now() - 86400L * i(f, "days");
                u.feedback.add(Json.o("msg_id", nextId(), "content", s(f, "content"), "photo", new ArrayList<>(), "status", 2,
                        "add_time", sent, "reply", Json.list(Json.o("content", s(f, "reply"), "add_time", sent + 3600, "is_admin", 1))));
            }
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("lottery_joins")) {
            JsonObject o = e.getAsJsonObject();
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : o.getAsJsonArray("users")) ids.add(id.getAsInt());
            lotteryJoins.put(i(o, "lottery_id"), ids);
            if (o.has("winners")) {
                List<Integer> w = new ArrayList<>();
                for (JsonElement id : o.getAsJsonArray("winners")) w.add(id.getAsInt());
                lotteryWinners.put(i(o, "lottery_id"), w);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("bids")) {
            JsonObject o = e.getAsJsonObject();
            User u = users.get(i(o, "user_id"));
            bid(i(o, "auction_id"), u, i(o, "price"), now() - i(o, "ago"));
        }
        for (JsonElement e : seed.getAsJsonArray("helps")) {
            JsonObject o = e.getAsJsonObject();
            helps.add(Json.o("id", i(o, "id"), "user_id", i(o, "user_id"), "money", s(o, "money"),
                    "msg", s(o, "msg"), "help_time", now() - 3600));
            users.get(i(o, "user_id")).log("love", 1, "爱心捐助", new BigDecimal(s(o, "money")).intValue(), 1);
        }
    }

    private static JsonObject loadSeed(String base) {
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("{base}", base);
            return new Gson().fromJson(text, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users and sessions -------------------------------------------------------------------

    User newUser(String mobile, String password, String ref) {
        User u = new User(nextUserId++, mobile, password);
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.headPic = base + "/img/avatar.png";
        u.regTime = now();
        User leader = findUser(ref);
        if (leader != null) u.leader = leader.id;
        users.put(u.id, u);
        u.addDiamond(new BigDecimal("100"), "新用户注册奖励", 1);
        u.message("欢迎加入", "注册成功，已赠送100积分", 3, "");
        return u;
    }

    /** Finds a user by id, mobile or beautiful number, as the app's "user id" inputs allow. */
    User findUser(String key) {
        if (key == null || key.trim().isEmpty()) return null;
        key = key.trim();
        for (User u : users.values())
            if (!u.removed && (key.equals(u.mobile) || key.equals(String.valueOf(u.id)) || key.equals(u.beautifulNumber())))
                return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (!u.removed && u.mobile.equals(mobile)) return u;
        return null;
    }

    String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        refreshTokens.remove(u.refreshToken);
        u.refreshToken = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(u.refreshToken, u.id);
        return t;
    }

    void dropTokens(User u) {
        tokens.values().removeIf(id -> id == u.id);
        refreshTokens.values().removeIf(id -> id == u.id);
    }

    String sendCode(String mobile, String scene) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(mobile + "|" + scene, code);
        lastSmsCode.put(mobile, code);
        return code;
    }

    /** Checks and consumes the code for mobile and scene; fails with the app's wording. */
    void useCode(String mobile, String scene, String code) {
        if (code == null || code.isEmpty()) throw Json.fail("请输入验证码");
        String want = smsCodes.get(mobile + "|" + scene);
        if (want == null || !want.equals(code)) throw Json.fail("验证码错误");
        smsCodes.remove(mobile + "|" + scene);
    }

    // ---- catalogue ----------------------------------------------------------------------------

    JsonObject goods(String id) {
        JsonObject g = goods.get(Json.toInt(id));
        if (g == null) throw Json.fail("商品不存在");
        return g;
    }

    JsonObject store(String id) {
        JsonObject s = stores.get(Json.toInt(id));
        if (s == null) throw Json.fail("店铺不存在");
        return s;
    }

    /** The spec price line of goods for item_id ("0" or empty = none). */
    static JsonObject specLine(JsonObject g, String itemId) {
        if (itemId == null || itemId.isEmpty() || "0".equals(itemId)) return null;
        for (JsonElement e : g.getAsJsonArray("spec_goods_price"))
            if (itemId.equals(s(e, "item_id"))) return e.getAsJsonObject();
        throw Json.fail("商品规格不存在");
    }

    int followers(int storeId) {
        int n = i(stores.get(storeId), "follow");
        for (User u : users.values()) if (!u.removed && u.follows.contains(storeId)) n++;
        return n;
    }

    User storeOwner(int storeId) {
        for (User u : users.values()) if (u.storeId == storeId) return u;
        return null;
    }

    Order order(User u, String id) {
        for (Order o : orders) if (o.userId == u.id && String.valueOf(o.id).equals(id) && !o.removed) return o;
        throw Json.fail("订单不存在");
    }

    void bid(int auctionId, User u, int price, long time) {
        bids.computeIfAbsent(auctionId, k -> new ArrayList<>()).add(0, Json.o("user_id", u.id, "nickname", u.nickname,
                "head_pic", u.headPic, "price", price, "addtime", time));
    }

    int nextId() {
        return nextId++;
    }

    // ---- helpers ------------------------------------------------------------------------------

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String s(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonElement o, String k) {
        JsonElement e = o.getAsJsonObject().get(k);
        return e == null || e.isJsonNull() ? 0 : Json.toInt(e.getAsString());
    }

    static BigDecimal d(JsonElement o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String twoDecimals(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- kept records -------------------------------------------------------------------------

    static final class Address {
        int id;
        String consignee, mobile, province, city, district, address;
        int isDefault;

        Map<String, Object> json() {
            return Json.o("address_id", id, "consignee", consignee, "mobile", mobile, "province", province,
                    "city", city, "district", district, "address", address, "is_default", isDefault);
        }

        String full() {
            return province + city + district + address;
        }
    }

    static final class CartLine {
        int id, goodsId, itemId, num;
    }

    /** One bought goods line of an order. */
    static final class Line {
        int goodsId, itemId, num;
        String name, img, specName;
        BigDecimal price, diamond;

        Map<String, Object> json() {
            return Json.o("goods_id", goodsId, "item_id", itemId, "goods_name", name, "original_img", img,
                    "spec_key_name", specName, "goods_num", num, "goods_price", twoDecimals(price), "diamond", twoDecimals(diamond));
        }
    }

    static final class Order {
        int id, userId, storeId, status = 1;
        String sn, parentSn, payCode, note = "";
        boolean removed, relation;
        long addTime = now(), payTime, shipTime, confirmTime;
        BigDecimal goodsFee = BigDecimal.ZERO, diamond = BigDecimal.ZERO, usedDiamond = BigDecimal.ZERO,
                shipping = BigDecimal.ZERO, total = BigDecimal.ZERO;
        int giveIntegral;
        String consignee, mobile, address;
        List<Line> lines = new ArrayList<>();
        String refundReason, refundImages;
        int refundType;
        long refundTime;
        String shippingName = "", invoiceNo = "";
    }

    static final class User {
        final int id;
        String mobile, password, paypwd, nickname = "", headPic = "", realname = "", idNumber = "", alipay = "";
        BigDecimal diamond = BigDecimal.ZERO, oldDiamond = BigDecimal.ZERO, money = BigDecimal.ZERO,
                storeMoney = BigDecimal.ZERO;
        int exp, active, power, subPower, score, shares, level = 1, grade = 1, tradeLevel, leader, isAuth, bindWx;
        int storeId, storeStatus = 1;
        long boxOpenAt, lastStepSync, regTime = now(), lastTime = now();
        boolean removed, studied;
        String refreshToken, authOrder, pendingRealname, pendingIdNumber, lastSharesClaim = "";
        Map<String, String> studio;
        Map<String, String> storeApply;
        final List<Address> addresses = new ArrayList<>();
        final List<CartLine> cart = new ArrayList<>();
        /** Cart/calculate selection or Cart/buyNow line, read by the next Cart/addOrder. */
        List<Integer> checkout = new ArrayList<>();
        CartLine buyNow;
        final Set<Integer> follows = new LinkedHashSet<>();
        final Map<String, List<Map<String, Object>>> logs = new HashMap<>();
        final Map<String, Integer> daily = new HashMap<>();
        final List<Map<String, Object>> myTasks = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> applies = new ArrayList<>();
        final List<Map<String, Object>> exchanges = new ArrayList<>();

        User(int id, String mobile, String password) {
            this.id = id;
            this.mobile = mobile;
            this.password = password;
        }

        String beautifulNumber() {
            return String.valueOf(880000 + id);
        }

        int today(String key) {
            return daily.getOrDefault(State.today() + "|" + key, 0);
        }

        int inc(String key, int by) {
            return daily.merge(State.today() + "|" + key, by, Integer::sum);
        }

        List<Map<String, Object>> log(String kind) {
            return logs.computeIfAbsent(kind, k -> new ArrayList<>());
        }

        /** Adds a log line, newest first; the amount goes under the kind's name ("score" for active/love). */
        void log(String kind, int type, String desc, Object amount, int source) {
            String field = kind.equals("active") || kind.equals("love") ? "score" : kind.equals("store") ? "money" : kind;
            log(kind).add(0, Json.o("log_id", log(kind).size() + 1, "type", type, "desc", desc, field, amount,
                    "source", source, "change_time", now()));
        }

        void addDiamond(BigDecimal v, String desc, int source) {
            diamond = diamond.add(v);
            log("diamond", 1, desc, twoDecimals(v), source);
        }

        void takeDiamond(BigDecimal v, String desc) {
            if (diamond.compareTo(v) < 0) throw Json.fail("积分不足");
            diamond = diamond.subtract(v);
            log("diamond", 2, desc, twoDecimals(v), 1);
        }

        void addMoney(BigDecimal v, String desc) {
            money = money.add(v);
            log("money", 1, desc, twoDecimals(v), 1);
        }

        void takeMoney(BigDecimal v, String desc) {
            if (money.compareTo(v) < 0) throw Json.fail("余额不足");
            money = money.subtract(v);
            log("money", 2, desc, twoDecimals(v), 1);
        }

        void addExp(int v, String desc) {
            exp += v;
            log("exp", 1, desc, v, 1);
            while (level < LEVEL_EXP.length && exp >= LEVEL_EXP[level]) level++;
        }

        void addActive(int v, String desc) {
            active += v;
            log("active", 1, desc, v, 1);
        }

        void checkPaypwd(String given) {
            if (paypwd == null) throw Json.fail("请先设置交易密码");
            if (!paypwd.equals(given)) throw Json.fail("交易密码错误");
        }

        void message(String title, String text, int type, String orderId) {
            messages.add(0, Json.o("title", title, "message", text, "send_time", now(),
                    "params", Json.o("type", type, "order_id", orderId, "trade_type", 0)));
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonArray a = o.getAsJsonArray(k);
        return a == null ? new JsonArray() : a;
    }
}
