// Test-time replacement of the app's backend: home config, goods, categories, stores and follows, cart,
// orders with payment and refunds, addresses and uploads (Index, Mall, Menu, Version, Goods, Store,
// Cart, Order, order/refund, Address, Util).
package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.Address;
import backend.State.CartLine;
import backend.State.Line;
import backend.State.Order;
import backend.State.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.State.d;
import static backend.State.i;
import static backend.State.twoDecimals;
import static backend.State.s;

/**
 * Serves the mall's request routes from in-memory state: each route name maps to a handler that
 * reads request fields, changes the shared State and returns a map, a list or seeded JSON, and
 * refuses a request by throwing Json.fail. Cart and buy-now calculations save which lines
 * Cart/addOrder will use. addOrder then splits the lines into one order per store, spends
 * diamonds, takes stock and goes on to pay. Only "balance" payment marks orders paid here; Alipay
 * and WeChat payments return generated parameters and leave the order unpaid.
 */
final class MallRoutes {

    static void add(Map<String, Handler> m) {
        m.put("Index/index", MallRoutes::home);
        m.put("Mall/index", MallRoutes::home);
        m.put("Menu/getMenuList", r -> r.s.seed.get("menu"));
        m.put("Version/upgrade", r -> r.s.seed.get("upgrade"));
        m.put("Version/state", r -> r.s.seed.get("version"));

        m.put("Goods/getGoodsCategory", r -> r.s.seed.get("categories"));
        m.put("Goods/getCategoryInfo", r -> {
            int id = r.i("cat_id", 0);
            for (JsonElement c : r.s.seed.getAsJsonArray("categories")) {
                if (i(c, "cat_id") == id) return c;
                for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("children"))
                    if (i(ch, "cat_id") == id) return c;
            }
            throw Json.fail("分类不存在");
        });
        m.put("Goods/getGoodsList", MallRoutes::goodsList);
        m.put("Goods/getGoodsInfo", MallRoutes::goodsInfo);

        m.put("Store/getStoreList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject st : r.s.stores.values()) {
                if (i(st, "status") != 1) continue;
                if (r.i("city_id", 0) != 0 && i(st, "city_id") != r.i("city_id", 0)) continue;
                if (r.i("cat_id", 0) != 0 && !storeInCategory(r.s, st, r.i("cat_id", 0))) continue;
                if (!r.str("name").isEmpty() && !s(st, "name").contains(r.str("name"))) continue;
                list.add(st);
            }
            if ("follow".equals(r.str("sort"))) {
                list.sort(Comparator.comparingInt(st -> r.s.followers(i(st, "id"))));
                if (!"asc".equals(r.str("type"))) java.util.Collections.reverse(list);
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject st : r.page(list)) out.add(nearStore(r.s, st, r.i("goods_num", 3)));
            return out;
        });
        m.put("Store/getStoreInfo", r -> {
            JsonObject st = r.s.store(r.str("store_id"));
            User u = r.userOrNull();
            int id = i(st, "id");
            return Json.o("id", String.valueOf(id), "name", s(st, "name"), "logo", s(st, "logo"),
                    "follow", r.s.followers(id), "is_follow", u != null && u.follows.contains(id) ? 1 : 0,
                    "is_super", i(st, "is_super"), "introduction", s(st, "introduction"), "mobile", s(st, "mobile"),
                    "company_city", s(st, "company_city"), "created_at", s(st, "created_at"), "images", st.get("images"));
        });
        m.put("Store/getStoreNotice", r -> {
            int id = i(r.s.store(r.str("store_id")), "id");
            List<Object> out = new ArrayList<>();
            for (JsonElement n : r.s.seed.getAsJsonArray("notices")) if (i(n, "store_id") == id) out.add(n);
            return out;
        });
        m.put("Store/doStoreFollow", r -> {
            User u = r.user();
            int id = i(r.s.store(r.str("store_id")), "id");
            if (!u.follows.remove(id)) {
                u.follows.add(id);
                r.msg = "关注成功";
            } else {
                r.msg = "已取消关注";
            }
            return null;
        });
        m.put("Store/getFollowList", r -> {
            User u = r.user();
            List<Integer> ids = new ArrayList<>(u.follows);
            java.util.Collections.reverse(ids);
            List<Object> out = new ArrayList<>();
            for (Integer id : r.page(ids)) out.add(nearStore(r.s, r.s.stores.get(id), r.i("goods_num", 3)));
            return out;
        });
        m.put("Store/delFollowList", r -> {
            User u = r.user();
            List<Integer> ids = ids(r.need("store_ids", "请选择要删除的店铺"));
            if (ids.isEmpty()) throw Json.fail("请选择要删除的店铺");
            u.follows.removeAll(ids);
            r.msg = "取消关注成功";
            return null;
        });

        m.put("Cart/getCartSum", r -> Json.o("count", cartCount(r.user())));
        m.put("Cart/add", r -> {
            User u = r.user();
            JsonObject g = r.s.goods(r.str("goods_id"));
            if (ownGoods(u, g)) throw Json.fail("不可购买自己店铺商品");
            int itemId = itemId(g, r.str("item_id"));
            int n = r.i("goods_num", 1);
            CartLine line = null;
            for (CartLine c : u.cart) if (c.goodsId == i(g, "goods_id") && c.itemId == itemId) line = c;
            int total = (line == null ? 0 : line.num) + n;
            if (total < 1) throw Json.fail("商品数量不能小于1");
            if (total > stock(g, itemId)) throw Json.fail("库存不足");
            if (line == null) {
                line = new CartLine();
                line.id = r.s.nextId();
                line.goodsId = i(g, "goods_id");
                line.itemId = itemId;
                u.cart.add(line);
            }
            line.num = total;
            r.msg = "已加入购物车";
            return null;
        });
        m.put("Cart/getCartListNew", r -> cartList(r.s, r.user().cart));
        m.put("Cart/remove", r -> {
            User u = r.user();
            List<Integer> ids = ids(r.need("cart_ids", "请选择要删除的商品"));
            u.cart.removeIf(c -> ids.contains(c.id));
            r.msg = "删除成功";
            return null;
        });
        m.put("Cart/calculate", r -> {
            User u = r.user();
            List<Integer> ids = ids(r.need("cart_ids", "请选择商品"));
            List<CartLine> lines = new ArrayList<>();
            for (CartLine c : u.cart) if (ids.contains(c.id)) lines.add(c);
            if (lines.isEmpty()) throw Json.fail("请选择商品");
            u.checkout = ids;
            u.buyNow = null;
            return calculate(r.s, u, lines);
        });
        m.put("Cart/buyNow", r -> {
            User u = r.user();
            CartLine line = buyNowLine(r, u);
            u.buyNow = line;
            u.checkout = new ArrayList<>();
            List<CartLine> lines = new ArrayList<>();
            lines.add(line);
            return calculate(r.s, u, lines);
        });
        m.put("Cart/addOrder", MallRoutes::addOrder);

        m.put("Order/getList", r -> {
            User u = r.user();
            int status = r.i("status", 0);
            List<Order> list = new ArrayList<>();
            for (int k = r.s.orders.size() - 1; k >= 0; k--) {
                Order o = r.s.orders.get(k);
                if (o.userId != u.id || o.removed) continue;
                if (status == 7 ? o.status == 7 || o.status == 8 : status == 0 || o.status == status) list.add(o);
            }
            List<Object> out = new ArrayList<>();
            for (Order o : r.page(list)) out.add(orderListItem(r.s, o));
            return out;
        });
        m.put("Order/getInfo", r -> orderInfo(r.s, r.s.order(r.user(), r.str("order_id"))));
        m.put("Order/getRelationList", r -> {
            User u = r.user();
            String parent = r.need("parent_sn", "订单不存在");
            BigDecimal total = BigDecimal.ZERO;
            List<Object> goods = new ArrayList<>();
            List<Object> orders = new ArrayList<>();
            String first = "";
            for (Order o : r.s.orders) {
                if (o.userId != u.id || !parent.equals(o.parentSn) || o.status != 1) continue;
                if (first.isEmpty()) first = String.valueOf(o.id);
                total = total.add(o.total);
                orders.add(orderListItem(r.s, o));
                for (Line l : o.lines) goods.add(Json.o("original_img", l.img, "goods_name", l.name));
            }
            if (orders.isEmpty()) throw Json.fail("订单不存在");
            return Json.o("order_id", first, "parent_sn", parent, "order_num", orders.size(),
                    "total_amount", twoDecimals(total), "order_list", orders, "goods", goods);
        });
        m.put("Order/payment", r -> {
            User u = r.user();
            Order o = r.s.order(u, r.str("order_id"));
            if (o.status != 1) throw Json.fail("订单状态已改变，请刷新");
            List<Order> pay = new ArrayList<>();
            if ("2".equals(r.str("operation")) && o.relation) {
                for (Order x : r.s.orders) if (x.userId == u.id && o.parentSn.equals(x.parentSn) && x.status == 1) pay.add(x);
            } else {
                pay.add(o);
            }
            return pay(r, u, pay, r.str("pay_code"));
        });
        m.put("Order/cancel", r -> {
            User u = r.user();
            Order o = r.s.order(u, r.str("order_id"));
            if (o.status != 1) throw Json.fail("当前订单不能取消");
            o.status = 5;
            if (o.usedDiamond.signum() > 0) u.addDiamond(o.usedDiamond, "取消订单退还积分", 1);
            restock(r.s, o);
            r.msg = "订单已取消";
            return null;
        });
        m.put("Order/remind", r -> {
            User u = r.user();
            Order o = r.s.order(u, r.str("order_id"));
            if (o.status != 2) throw Json.fail("当前订单不能提醒发货");
            User owner = r.s.storeOwner(o.storeId);
            if (owner != null) owner.message("提醒发货", "买家提醒您尽快发货，订单号" + o.sn, 1, String.valueOf(o.id));
            r.msg = "已提醒发货";
            return null;
        });
        m.put("Order/confirm", r -> {
            User u = r.user();
            Order o = r.s.order(u, r.str("order_id"));
            if (o.status != 3) throw Json.fail("当前订单不能确认收货");
            o.status = 9;
            o.confirmTime = State.now();
            if (o.giveIntegral > 0) u.addDiamond(new BigDecimal(o.giveIntegral), "购物赠送积分", 1);
            User owner = r.s.storeOwner(o.storeId);
            if (owner != null) {
                owner.storeMoney = owner.storeMoney.add(o.total);
                owner.log("store", 1, "订单收入 " + o.sn, twoDecimals(o.total), 2);
            }
            r.msg = "确认收货成功";
            return null;
        });
        m.put("Order/remove", r -> {
            Order o = r.s.order(r.user(), r.str("order_id"));
            if (o.status != 5 && o.status != 6 && o.status != 8 && o.status != 9) throw Json.fail("当前订单不能删除");
            o.removed = true;
            r.msg = "删除成功";
            return null;
        });
        m.put("Order/getExpress", r -> {
            Order o = r.s.order(r.user(), r.str("order_id"));
            if (o.shipTime == 0) throw Json.fail("订单还未发货");
            List<Object> traces = new ArrayList<>();
            // Oldest first, as express trackers answer; the app turns the list round.
            String[] steps = {"商家已发货，快递员已揽收", "快件已从发货地发出",
                    "快件已到达收货地所在城市，正在派送", "【" + o.address + "】已签收，感谢使用"};
            long[] at = {o.shipTime, o.shipTime + 3600, o.shipTime + 3 * 3600, o.confirmTime};
            for (int k = 0; k < (o.confirmTime == 0 ? 3 : 4); k++)
                traces.add(Json.o("AcceptStation", steps[k], "AcceptTime", time(at[k])));
            return Json.o("shipping_name", o.shippingName, "LogisticCode", o.invoiceNo, "Traces", traces);
        });
        m.put("Order/getRefundInfo", r -> {
            Order o = r.s.order(r.user(), r.str("order_id"));
            List<Object> goods = new ArrayList<>();
            for (Line l : o.lines)
                goods.add(Json.o("original_img", l.img, "goods_name", l.name, "spec_key_name", l.specName,
                        "num", l.num, "goods_price", twoDecimals(l.price), "diamond", twoDecimals(l.diamond)));
            List<Object> reasons = new ArrayList<>();
            String[] names = {"不想要了", "商品与描述不符", "商品质量问题", "未按约定时间发货", "其他"};
            for (int k = 0; k < names.length; k++) reasons.add(Json.o("id", k + 1, "value", names[k]));
            return Json.o("price", twoDecimals(o.total), "shipping_price", twoDecimals(o.shipping), "diamond", twoDecimals(o.usedDiamond),
                    "goods_json", new Gson().toJson(goods), "reason_type", reasons);
        });
        m.put("order/refund", r -> {
            User u = r.user();
            Order o = r.s.order(u, r.str("order_id"));
            if (isAllowRefund(o) != 1) throw Json.fail("当前订单不能申请退款");
            if (r.i("type", 0) < 1) throw Json.fail("请选择退货原因");
            o.refundType = r.i("type", 0);
            o.refundReason = r.str("reason");
            o.refundImages = r.str("images");
            o.refundTime = State.now();
            o.status = 7;
            r.msg = "你的退款申请已提交！我们会尽快处理";
            return null;
        });

        m.put("Address/getAddressList", r -> {
            List<Object> out = new ArrayList<>();
            for (Address a : r.user().addresses) if (a.isDefault == 1) out.add(a.json());
            for (Address a : r.user().addresses) if (a.isDefault != 1) out.add(a.json());
            return out;
        });
        m.put("Address/addAddress", r -> {
            User u = r.user();
            Address a = new Address();
            a.id = r.s.nextId();
            fill(r, a);
            u.addresses.add(a);
            setDefault(u, a, "1".equals(r.str("is_default")) || u.addresses.size() == 1);
            r.msg = "添加成功";
            return null;
        });
        m.put("Address/editAddress", r -> {
            User u = r.user();
            Address a = address(u, r.str("address_id"));
            fill(r, a);
            setDefault(u, a, "1".equals(r.str("is_default")));
            r.msg = "修改成功";
            return null;
        });
        m.put("Address/setDefault", r -> {
            User u = r.user();
            setDefault(u, address(u, r.str("address_id")), true);
            r.msg = "设置成功";
            return null;
        });
        m.put("Address/delAddress", r -> {
            User u = r.user();
            Address a = address(u, r.str("address_id"));
            u.addresses.remove(a);
            if (a.isDefault == 1 && !u.addresses.isEmpty()) u.addresses.get(0).isDefault = 1;
            r.msg = "删除成功";
            return null;
        });

        m.put("Util/uploadFiles", r -> {
            r.user();
            if (r.files.isEmpty()) throw Json.fail("请选择上传的文件");
            byte[] data = r.files.containsKey("file") ? r.files.get("file") : r.files.values().iterator().next();
            String ext = r.fileName.lastIndexOf('.') >= 0 ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
            String name = "u" + r.s.nextId() + ext.replaceAll("[^.A-Za-z0-9]", "");
            r.s.uploads.put(name, data);
            r.msg = "上传成功";
            return Json.list(r.s.base + "/uploads/" + name);
        });
    }

    // ---- home and goods -----------------------------------------------------------------------

    private static Object home(Req r) {
        User u = r.userOrNull();
        List<Object> stores = new ArrayList<>();
        for (JsonObject st : r.s.stores.values())
            if (i(st, "status") == 1 && stores.size() < 4) stores.add(nearStore(r.s, st, 3));
        List<Object> articles = new ArrayList<>();
        for (JsonElement a : r.s.seed.getAsJsonArray("articles"))
            articles.add(Json.o("article_id", i(a, "article_id"), "title", s(a, "title"), "add_time", s(a, "add_time")));
        Map<String, Object> goods = Json.o("is_recommend", new ArrayList<>(), "is_new", new ArrayList<>(), "is_hot", new ArrayList<>());
        for (JsonObject g : r.s.goods.values())
            for (String k : goods.keySet())
                if (i(g, k) == 1) ((List<Object>) goods.get(k)).add(goodsItem(g));
        return Json.o("public_good_open", "1", "cart_num", String.valueOf(u == null ? 0 : cartCount(u)),
                "shares_url", r.s.base + "/shares.html", "store", stores, "banner", r.s.seed.get("banner"),
                "article", articles, "upgrade", r.s.seed.get("upgrade"), "version", r.s.seed.get("version"),
                "menu", r.s.seed.get("menu"), "category", r.s.seed.get("categories"), "goods", goods);
    }

    private static Object goodsList(Req r) {
        int cat = r.i("cat_id", 0), store = r.i("store_id", 0), type = r.i("type", 0);
        String word = r.str("name");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : r.s.goods.values()) {
            if (cat != 0 && i(g, "cat_id") != cat && parentOf(r.s, i(g, "cat_id")) != cat) continue;
            if (store != 0 && i(g, "store_id") != store) continue;
            if (type == 2 && i(g, "is_recommend") != 1) continue;
            if (type == 3 && d(g, "give_integral").signum() <= 0) continue;
            if (!word.isEmpty() && !s(g, "goods_name").contains(word)) continue;
            list.add(g);
        }
        int by = r.i("orderBy", 0);
        Comparator<JsonObject> c = null;
        if (by == 1 || by == 2) c = Comparator.comparingInt(g -> i(g, "sales_sum"));
        if (by == 3 || by == 4) c = Comparator.comparing(g -> d(g, "shop_price"));
        if (by == 5 || by == 6) c = Comparator.comparing(g -> d(g, "diamond"));
        if (c != null) list.sort(by % 2 == 0 ? c.reversed() : c);
        List<Object> out = new ArrayList<>();
        for (JsonObject g : r.page(list)) out.add(goodsItem(g));
        return out;
    }

    private static Object goodsInfo(Req r) {
        JsonObject g = r.s.goods(r.str("goods_id"));
        User u = r.userOrNull();
        JsonObject out = g.deepCopy();
        out.addProperty("store_id", s(g, "store_id"));
        out.addProperty("store_count", stock(g, 0));
        out.addProperty("is_allow_buy", u != null && ownGoods(u, g) ? 0 : 1);
        out.addProperty("url", r.s.base + "/goods.html?goods_id=" + i(g, "goods_id"));
        out.addProperty("store_name", s(r.s.stores.get(i(g, "store_id")), "name"));
        return out;
    }

    static Map<String, Object> goodsItem(JsonObject g) {
        return Json.o("goods_id", i(g, "goods_id"), "goods_name", s(g, "goods_name"), "original_img", s(g, "original_img"),
                "shop_price", s(g, "shop_price"), "market_price", s(g, "market_price"), "diamond", s(g, "diamond"),
                "give_integral", s(g, "give_integral"), "cash_price", s(g, "cash_price"), "is_super", i(g, "is_super"),
                "is_recommend", i(g, "is_recommend"), "virtual_sales_sum", i(g, "virtual_sales_sum"),
                "sales_sum", i(g, "sales_sum"), "supplier", s(g, "supplier"), "store_id", i(g, "store_id"));
    }

    static Map<String, Object> nearStore(State s, JsonObject st, int goodsNum) {
        List<Object> goods = new ArrayList<>();
        for (JsonObject g : s.goods.values())
            if (i(g, "store_id") == i(st, "id") && goods.size() < Math.max(goodsNum, 3)) goods.add(goodsItem(g));
        return Json.o("id", s(st, "id"), "name", s(st, "name"), "logo", s(st, "logo"),
                "follow", s.followers(i(st, "id")), "goods", goods);
    }

    private static int parentOf(State s, int catId) {
        for (JsonElement c : s.seed.getAsJsonArray("categories"))
            for (JsonElement ch : c.getAsJsonObject().getAsJsonArray("children"))
                if (i(ch, "cat_id") == catId) return i(c, "cat_id");
        return 0;
    }

    private static boolean storeInCategory(State s, JsonObject st, int cat) {
        if (i(st, "cat_id") == cat) return true;
        for (JsonObject g : s.goods.values())
            if (i(g, "store_id") == i(st, "id") && (i(g, "cat_id") == cat || parentOf(s, i(g, "cat_id")) == cat)) return true;
        return false;
    }

    private static boolean ownGoods(User u, JsonObject g) {
        return u.storeId != 0 && u.storeId == i(g, "store_id");
    }

    private static int itemId(JsonObject g, String item) {
        if (State.arr(g, "spec_goods_price").size() > 0 && (item.isEmpty() || "0".equals(item)))
            throw Json.fail("请选择商品规格");
        JsonObject spec = State.specLine(g, item);
        return spec == null ? 0 : i(spec, "item_id");
    }

    static int stock(JsonObject g, int itemId) {
        if (itemId == 0) {
            if (State.arr(g, "spec_goods_price").size() == 0) return i(g, "store_count");
            int n = 0;
            for (JsonElement e : g.getAsJsonArray("spec_goods_price")) n += i(e, "store_count");
            return n;
        }
        return i(State.specLine(g, String.valueOf(itemId)), "store_count");
    }

    private static void takeStock(JsonObject g, int itemId, int n) {
        JsonObject holder = itemId == 0 ? g : State.specLine(g, String.valueOf(itemId));
        holder.addProperty("store_count", i(holder, "store_count") - n);
        g.addProperty("sales_sum", i(g, "sales_sum") + n);
        g.addProperty("virtual_sales_sum", i(g, "virtual_sales_sum") + n);
    }

    private static void restock(State s, Order o) {
        for (Line l : o.lines) takeStock(s.goods.get(l.goodsId), l.itemId, -l.num);
    }

    // ---- cart ---------------------------------------------------------------------------------

    private static int cartCount(User u) {
        int n = 0;
        for (CartLine c : u.cart) n += c.num;
        return n;
    }

    static List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<>();
        Matcher mt = Pattern.compile("\\d+").matcher(text);
        while (mt.find()) ids.add(Integer.parseInt(mt.group()));
        return ids;
    }

    /** The priced line of one cart (or buy-now) entry. */
    private static Line line(State s, CartLine c) {
        JsonObject g = s.goods.get(c.goodsId);
        JsonObject spec = c.itemId == 0 ? null : State.specLine(g, String.valueOf(c.itemId));
        Line l = new Line();
        l.goodsId = c.goodsId;
        l.itemId = c.itemId;
        l.num = c.num;
        l.name = s(g, "goods_name");
        l.img = s(g, "original_img");
        l.specName = spec == null ? "" : s(spec, "key_name");
        l.price = d(spec == null ? g : spec, "shop_price");
        l.diamond = d(spec == null ? g : spec, "diamond");
        return l;
    }

    private static List<Object> cartList(State s, List<CartLine> lines) {
        Map<Integer, Map<String, Object>> byStore = new LinkedHashMap<>();
        for (CartLine c : lines) {
            JsonObject g = s.goods.get(c.goodsId);
            int storeId = i(g, "store_id");
            Map<String, Object> shop = byStore.computeIfAbsent(storeId, k -> Json.o("store_id", k,
                    "store_name", s(s.stores.get(k), "name"), "goods_num", 0, "select_shop", false, "goods", new ArrayList<>()));
            shop.put("goods_num", (Integer) shop.get("goods_num") + c.num);
            Map<String, Object> item = line(s, c).json();
            item.put("cart_id", c.id);
            item.put("store_count", stock(g, c.itemId));
            item.put("select", false);
            ((List<Object>) shop.get("goods")).add(item);
        }
        return new ArrayList<>(byStore.values());
    }

    private static Object calculate(State s, User u, List<CartLine> lines) {
        BigDecimal fee = BigDecimal.ZERO, diamond = BigDecimal.ZERO;
        int integral = 0;
        for (CartLine c : lines) {
            Line l = line(s, c);
            fee = fee.add(l.price.multiply(new BigDecimal(c.num)));
            diamond = diamond.add(l.diamond.multiply(new BigDecimal(c.num)));
            integral += i(s.goods.get(c.goodsId), "give_integral") * c.num;
        }
        return Json.o("user_diamond", twoDecimals(u.diamond), "diamond2cny", twoDecimals(State.DIAMOND2CNY),
                "cartPriceInfo", Json.o("goods_fee", twoDecimals(fee), "diamond", twoDecimals(diamond), "integral", integral),
                "cartList", cartList(s, lines));
    }

    private static CartLine buyNowLine(Req r, User u) {
        JsonObject g = r.s.goods(r.str("goods_id"));
        if (ownGoods(u, g)) throw Json.fail("不可购买自己店铺商品");
        CartLine line = new CartLine();
        line.goodsId = i(g, "goods_id");
        line.itemId = itemId(g, r.str("item_id"));
        line.num = r.i("goods_num", 1);
        if (line.num < 1) throw Json.fail("商品数量不能小于1");
        if (line.num > stock(g, line.itemId)) throw Json.fail("库存不足");
        return line;
    }

    // ---- orders -------------------------------------------------------------------------------

    private static Object addOrder(Req r) {
        User u = r.user();
        List<CartLine> lines = new ArrayList<>();
        boolean fromCart = r.str("goods_id").isEmpty();
        if (!fromCart) {
            lines.add(buyNowLine(r, u));
        } else {
            for (CartLine c : u.cart) if (u.checkout.contains(c.id)) lines.add(c);
            if (lines.isEmpty()) throw Json.fail("请重新选取商品下单！");
        }
        Address a = null;
        for (Address x : u.addresses) if (String.valueOf(x.id).equals(r.str("address_id"))) a = x;
        if (a == null) throw Json.fail("请选择收货地址！");
        boolean useDiamond = r.i("is_diamond", 0) == 1;
        if (useDiamond) u.checkPaypwd(r.str("password"));
        for (CartLine c : lines)
            if (c.num > stock(r.s.goods.get(c.goodsId), c.itemId)) throw Json.fail("库存不足");

        Map<Integer, Order> byStore = new LinkedHashMap<>();
        for (CartLine c : lines) {
            JsonObject g = r.s.goods.get(c.goodsId);
            Order o = byStore.computeIfAbsent(i(g, "store_id"), k -> new Order());
            o.storeId = i(g, "store_id");
            Line l = line(r.s, c);
            o.lines.add(l);
            o.goodsFee = o.goodsFee.add(l.price.multiply(new BigDecimal(l.num)));
            o.diamond = o.diamond.add(l.diamond.multiply(new BigDecimal(l.num)));
            o.giveIntegral += i(g, "give_integral") * l.num;
        }
        BigDecimal left = useDiamond ? u.diamond : BigDecimal.ZERO, all = BigDecimal.ZERO;
        String parent = "P" + State.now() + r.s.nextId();
        List<Order> made = new ArrayList<>(byStore.values());
        for (Order o : made) {
            o.id = r.s.nextId();
            o.userId = u.id;
            o.sn = "JN" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
            o.parentSn = parent;
            o.relation = made.size() > 1;
            o.note = r.str("user_note");
            o.consignee = a.consignee;
            o.mobile = a.mobile;
            o.address = a.full();
            o.usedDiamond = o.diamond.min(left);
            left = left.subtract(o.usedDiamond);
            o.total = o.goodsFee.add(o.diamond.subtract(o.usedDiamond).multiply(State.DIAMOND2CNY));
            all = all.add(o.total);
        }
        if (all.compareTo(State.FREE_SHIPPING) < 0) {
            made.get(0).shipping = State.SHIPPING;
            made.get(0).total = made.get(0).total.add(State.SHIPPING);
        }
        BigDecimal used = BigDecimal.ZERO, due = BigDecimal.ZERO;
        for (Order o : made) {
            used = used.add(o.usedDiamond);
            due = due.add(o.total);
        }
        if (due.signum() > 0) payable(r, u, due, r.str("pay_code"));
        if (used.signum() > 0) u.takeDiamond(used, "购物积分抵扣");
        for (Order o : made) {
            for (Line l : o.lines) takeStock(r.s.goods.get(l.goodsId), l.itemId, l.num);
            r.s.orders.add(o);
            u.message("订单提交成功", "您的订单" + o.sn + "已提交，请尽快付款", 1, String.valueOf(o.id));
        }
        if (fromCart) u.cart.removeIf(c -> u.checkout.contains(c.id));
        u.checkout = new ArrayList<>();
        u.buyNow = null;
        List<Order> unpaid = new ArrayList<>();
        for (Order o : made) {
            if (o.total.signum() == 0) paid(r.s, o, "diamond");
            else unpaid.add(o);
        }
        r.msg = "下单成功";
        if (unpaid.isEmpty()) return payBean(r.s, made, "diamond");
        return pay(r, u, unpaid, r.str("pay_code"));
    }

    /** Pays orders: "balance" deducts the user's money at once; Alipay/WeChat answer SDK parameters. */
    private static Object pay(Req r, User u, List<Order> orders, String payCode) {
        BigDecimal total = BigDecimal.ZERO;
        for (Order o : orders) total = total.add(o.total);
        payable(r, u, total, payCode);
        if ("balance".equals(payCode)) {
            u.takeMoney(total, "订单支付");
            for (Order o : orders) paid(r.s, o, payCode);
            r.msg = "支付成功";
        }
        for (Order o : orders) o.payCode = payCode;
        return payBean(r.s, orders, payCode);
    }

    /** Refuses a payment that cannot go through, before anything is saved or taken. */
    private static void payable(Req r, User u, BigDecimal total, String payCode) {
        if ("balance".equals(payCode)) {
            if (r.p.containsKey("password")) u.checkPaypwd(r.str("password"));
            if (u.money.compareTo(total) < 0) throw Json.fail("余额不足");
        } else if (!"alipay".equals(payCode) && !"weixin".equals(payCode)) {
            throw Json.fail("请选择支付方式");
        }
    }

    private static Map<String, Object> payBean(State s, List<Order> orders, String payCode) {
        BigDecimal total = BigDecimal.ZERO;
        StringBuilder sns = new StringBuilder();
        for (Order o : orders) {
            total = total.add(o.total);
            sns.append(sns.length() == 0 ? "" : ",").append(o.sn);
        }
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String ts = String.valueOf(State.now());
        // Alipay expects sign to be an RSA2 signature over the other parameters, made with the
        // merchant's private key; this stub fills it with random hex and a fixed app_id instead.
        String payStr = "alipay".equals(payCode) ? "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + sns
                + "\",\"total_amount\":\"" + twoDecimals(total) + "\",\"subject\":\"商城订单\"}&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + ts + "&version=1.0&sign=" + nonce : "";
        boolean wx = "weixin".equals(payCode);
        // WeChat Pay expects appid and partnerid from a real merchant account, a prepayid from its
        // own unified-order call, and paySign as a signature over the other fields; this stub
        // gives fixed values, a locally built prepayid, and the random nonce upper-cased as
        // paySign.
        return Json.o("order_id", String.valueOf(orders.get(0).id), "order_sn", sns.toString(), "total_amount", twoDecimals(total),
                "pay_str", payStr, "appid", wx ? "wx0000000000000000" : "", "partnerid", wx ? "1600000000" : "",
                "prepayid", wx ? "wx" + ts + orders.get(0).id : "", "package", wx ? "Sign=WXPay" : "",
                "noncestr", wx ? nonce : "", "timestamp", wx ? ts : "", "paySign", wx ? nonce.toUpperCase() : "");
    }

    static void paid(State s, Order o, String payCode) {
        o.status = 2;
        o.payCode = payCode;
        o.payTime = State.now();
        User u = s.users.get(o.userId);
        if (u != null) u.message("支付成功", "您的订单" + o.sn + "已支付，等待商家发货", 1, String.valueOf(o.id));
    }

    static void ship(State s, Order o) {
        o.status = 3;
        o.shipTime = State.now();
        o.shippingName = "顺丰速运";
        o.invoiceNo = "SF" + (1000000000L + o.id);
        User u = s.users.get(o.userId);
        if (u != null) u.message("订单已发货", "您的订单" + o.sn + "已发货，" + o.shippingName + " " + o.invoiceNo, 1, String.valueOf(o.id));
    }

    private static int isAllowRefund(Order o) {
        if (o.status == 2 || o.status == 3) return 1;
        return o.status == 9 && State.now() - o.confirmTime < 7 * 86400 ? 1 : 0;
    }

    private static Map<String, Object> orderListItem(State s, Order o) {
        List<Object> goods = new ArrayList<>();
        for (Line l : o.lines) goods.add(l.json());
        return Json.o("order_id", String.valueOf(o.id), "order_sn", o.sn, "order_status", o.status,
                "store_id", o.storeId, "store_name", s(s.stores.get(o.storeId), "name"),
                "total_amount", twoDecimals(o.total), "diamond", twoDecimals(o.usedDiamond), "is_relation", o.relation ? 1 : 0,
                "parent_sn", o.parentSn, "goods", goods);
    }

    static Map<String, Object> orderInfo(State s, Order o) {
        Map<String, Object> info = orderListItem(s, o);
        info.put("give_integral", String.valueOf(o.giveIntegral));
        info.put("consignee", o.consignee);
        info.put("mobile", o.mobile);
        info.put("address", o.address);
        info.put("add_time", String.valueOf(o.addTime));
        info.put("pay_time", o.payTime);
        info.put("confirm_time", o.confirmTime);
        info.put("goods_price", twoDecimals(o.goodsFee));
        info.put("shipping_price", twoDecimals(o.shipping));
        info.put("user_note", o.note);
        info.put("pay_code", o.payCode == null ? "" : o.payCode);
        info.put("is_allow_refund", isAllowRefund(o));
        info.put("refund_info", o.refundTime == 0 ? Json.o("price", "0.00", "refund_reason", "", "refund_time", "")
                : Json.o("price", twoDecimals(o.total), "refund_reason", o.refundReason, "refund_time", time(o.refundTime),
                "images", o.refundImages));
        return info;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    // ---- addresses ----------------------------------------------------------------------------

    private static Address address(User u, String id) {
        for (Address a : u.addresses) if (String.valueOf(a.id).equals(id)) return a;
        throw Json.fail("地址不存在");
    }

    private static void fill(Req r, Address a) {
        a.consignee = r.need("consignee", "请将信息填写完成");
        a.mobile = r.need("mobile", "请将信息填写完成");
        a.province = r.need("province", "请将信息填写完成");
        a.city = r.str("city");
        a.district = r.str("district");
        a.address = r.need("address", "请将信息填写完成");
    }

    private static void setDefault(User u, Address a, boolean on) {
        if (!on) {
            a.isDefault = 0;
            return;
        }
        for (Address x : u.addresses) x.isDefault = 0;
        a.isDefault = 1;
    }
}
