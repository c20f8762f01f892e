// Stand-in for the app's REST backend (not served): drug catalogue, store stock by location, cart, delivery
// addresses, orders and their states, pay orders (never paid here) and coupons (StoreApi, CartApi, AddressApi,
// OrderApi, PayApi, CouponApi).
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static stub.backend.Backend.*;

/**
 * Serves shop endpoints from memory. Each route registered on the Backend in the constructor is a
 * lambda. Catalogue and store lookups read the seed data, and those reads move stock counts up and
 * down in place. Cart lines, addresses, orders, coupons and payment records live in this
 * instance's lists, and a user sees only the rows whose userId matches. addOrder, change,
 * completePayment and ship take an order through its status codes, and each step appends a node to
 * the order's log. Coupons count as used while they carry a totalOrderNum, and as expired once
 * their validDays have passed since the grant.
 */
class ShopApi {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** Stores farther than this (metres) from the user are not nearby. */
    private static final int NEARBY = 50000;
    private final Backend b;
    private final List<JSONObject> addresses = new ArrayList<>(), cart = new ArrayList<>(), orders = new ArrayList<>(),
            coupons = new ArrayList<>(), payments = new ArrayList<>();

    ShopApi(Backend b) {
        this.b = b;
        b.on("GET", "drugClass/getDrugAll", false, r -> msg(b.seed.getJSONArray("classes")));
        b.on("GET", "drug/getPageDrug", false, r -> data(page(drugs(r, d -> d.getIntValue("classify_id") == r.i("classId"))
                , r.i("pageNo", 1), r.i("pageSize", 100))));
        b.on("GET", "drug/getQueryDrug", false, r -> data(page(drugs(r, d -> (d.getString("name") + d.getString("pinyin")
                + d.getString("indication") + d.getString("factory_name")).contains(r.s("drugName"))), r.i("pageNo", 1), r.i("pageSize", 20))));
        b.on("GET", "drug/queryById", false, r -> msg(detail(drug(r.i("drugId")))));
        b.on("POST", "auditRecord/isAuditDrug", false, r -> {
            JSONObject u = r.userOrNull(), rx = u == null || drug(r.i("id")).getIntValue("prescription") != 0 ? null
                    : b.care.prescriptionWith(u.getIntValue("id"), r.i("id"));
            return msg(rx == null ? null : o("agentId", rx.getIntValue("id")));
        });
        b.on("GET", "storeDrug/queryByStore", false, this::queryByStore);
        b.on("POST", "shoppingCart/saveShoppingCart", true, r -> {
            addCart(r.uid(), r.obj());
            return ok();
        });
        b.on("POST", "shoppingCart/saveShoppingCartList", true, r -> {
            for (Object o : r.arr()) addCart(r.uid(), (JSONObject) o);
            return ok();
        });
        b.on("POST", "shoppingCart/queryShoppingCart", true, r -> data(page(cart(r.uid()), r.i("pageNo", 1), r.i("pageSize", 100))));
        b.on("POST", "shoppingCart/updateShoppingCart", true, r -> {
            JSONObject in = r.obj(), line = mine(cart, r.uid(), "shoppingId", in.getIntValue("id"), "购物车商品不存在");
            setQuantity(line, in.getIntValue("num"), 0);
            return ok();
        });
        b.on("DELETE", "shoppingCart/removeShoppingCart", true, r -> {
            for (String id : r.s("arrId").split(",")) cart.remove(mine(cart, r.uid(), "shoppingId", Integer.parseInt(id.trim()), "购物车商品不存在"));
            return msg("删除成功");
        });
        b.on("POST", "deliveryAddress/saveDeliveryAddress", true, r -> {
            saveAddress(r.user(), r.obj(), true);
            return msg("保存成功");
        });
        b.on("POST", "deliveryAddress/updateDeliveryAddress", true, r -> {
            saveAddress(r.user(), r.obj(), false);
            return msg("保存成功");
        });
        b.on("GET", "deliveryAddress/getUserDefaultAddress", true, r -> msg(all(addresses, r.uid(), a -> a.getIntValue("status") == 1).stream().findFirst().orElse(null)));
        b.on("POST", "deliveryAddress/getDeliveryAddressAll", true, r -> data(page(all(addresses, r.uid(), a -> true), r.i("pageNo", 1), r.i("pageSize", 20))));
        b.on("DELETE", "deliveryAddress/removeDeliveryAddress/\\$?(\\d+)", true, r -> {
            addresses.remove(mine(addresses, r.uid(), "id", Integer.parseInt(r.g(1)), "地址不存在"));
            return msg("删除成功");
        });
        b.on("POST", "order/addOrder", true, this::addOrder);
        b.on("GET", "order/queryOrderAll", true, r -> data(page(all(orders, r.uid(), o -> !o.getBooleanValue("deleted")
                && (r.opt("orderStatus") == null || o.getIntValue("status") == r.i("orderStatus"))
                && (r.opt("distributionType") == null || o.getIntValue("distributionType") == r.i("distributionType"))
                && (r.opt("priceStatus") == null || o.getIntValue("priceStatus") == r.i("priceStatus"))).stream().map(this::listBean).toList()
                , r.i("pageNo", 1), r.i("pageSize", 20))));
        b.on("POST", "order/queryOrderInfo", true, r -> msg(orderDetail(order(r))));
        b.on("POST", "order/queryOrderStatus", true, r -> {
            // oldest first: the app takes the last entry as the current status
            return msg(order(r).getJSONArray("log"));
        });
        b.on("POST", "order/getUserOrderNum", true, r -> {
            // OrderUnread: one to pay, three to ship (status 1), four to receive (status 2); zero (awaiting review)
            // and two (review rejected) stay 0 as orders here need no review
            int[] n = new int[5];
            for (JSONObject o : all(orders, r.uid(), o -> !o.getBooleanValue("deleted"))) {
                int s = o.getIntValue("status");
                if (unpaid(o)) n[1]++;
                if (s == 1) n[3]++;
                if (s == 2) n[4]++;
            }
            return msg(o("zero", n[0], "one", n[1], "two", n[2], "three", n[3], "four", n[4]));
        });
        b.on("GET", "order/getOrderStoreInfo", true, r -> msg(all(orders, r.uid(), o -> o.getString("totalOrderNum").equals(r.s("totalOrderNum"))
                && unpaid(o)).stream().map(this::listBean).toList()));
        b.on("POST", "order/updateOrder", true, r -> {
            JSONObject o = order(r);
            if (o.getIntValue("status") >= 3 || o.getIntValue("distributionType") == 2) throw new Fail("当前订单不能修改地址");
            o.put("logistics", logistics(mine(addresses, r.uid(), "id", r.i("addressId"), "地址不存在")));
            return msg("修改成功");
        });
        b.on("POST", "order/cancellationOrder", true, r -> {
            JSONObject o = order(r);
            if (o.getIntValue("status") != 0) throw new Fail("当前订单不能取消");
            change(o, 6, 4, "已取消", o("cancellationReasons", r.s("cancelReason")));
            o.put("cancelReason", r.s("cancelReason"));
            for (Object i : o.getJSONArray("items")) stock(((JSONObject) i).getIntValue("storeDrugId"), ((JSONObject) i).getIntValue("num"));
            if (all(orders, r.uid(), x -> x.getString("totalOrderNum").equals(o.getString("totalOrderNum")) && x.getIntValue("status") != 6).isEmpty()) {
                coupons.forEach(c -> { if (o.getString("totalOrderNum").equals(c.getString("totalOrderNum"))) c.remove("totalOrderNum"); });
            }
            return msg("取消成功");
        });
        b.on("POST", "order/orderRefund", true, r -> {
            JSONObject o = order(r);
            if (o.getIntValue("status") != 1 && o.getIntValue("status") != 2) throw new Fail("当前订单不能申请退款");
            change(o, 5, 5, "退款申请已提交", o());
            return msg("申请成功");
        });
        b.on("POST", "order/confirmReceipt", true, r -> {
            JSONObject o = order(r);
            if (o.getIntValue("status") != 2) throw new Fail("当前订单不能确认收货");
            change(o, 3, 6, "已完成", o());
            return msg("确认成功");
        });
        b.on("DELETE", "order/removeOrder/\\$?(\\d+)", true, r -> {
            JSONObject o = mine(orders, r.uid(), "id", Integer.parseInt(r.g(1)), "订单不存在");
            if (o.getIntValue("status") < 3) throw new Fail("订单进行中，不能删除");
            o.put("deleted", true);
            return msg("删除成功");
        });
        b.on("POST", "order/updatePriceType", true, r -> {
            List<JSONObject> list = all(orders, r.uid(), o -> o.getIntValue("priceNum") == r.i("priceNum") && unpaid(o));
            if (list.isEmpty()) throw new Fail("订单不存在");
            list.forEach(o -> o.put("priceType", r.i("priceType")));
            return msg("修改成功");
        });
        b.on("POST", "order/tobePaid", true, r -> msg(String.valueOf(due(r.uid(), r.i("priceNum")))));
        b.on("POST", "user_financial/wechat_recharge", true, r -> msg(wechat(r)));
        b.on("GET", "user_financial/alipay_recharge", true, r -> msg(alipay(r)));
        b.on("POST", "coupon/getCouponAll", true, r -> data(page(coupons(r.uid(), r.i("status")), r.i("pageNo", 1), r.i("pageSize", 20))));
        b.on("POST", "coupon/getUserCoupon", true, r -> msg(coupons(r.uid(), 0)));
        b.on("GET", "coupon/getUserCouponSum", true, r -> msg(o("zero", coupons(r.uid(), 0).size(), "one", coupons(r.uid(), 1).size(), "two", coupons(r.uid(), 2).size())));
    }

    // ---- catalogue and stores ----

    JSONObject drug(int id) {
        for (Object d : b.seed.getJSONArray("drugs")) if (((JSONObject) d).getIntValue("id") == id) return (JSONObject) d;
        throw new Fail("药品不存在");
    }

    /** {store, store drug} pairs of a drug, or the pair of one store drug id. */
    private List<JSONObject[]> stocks(Predicate<JSONObject> which) {
        List<JSONObject[]> list = new ArrayList<>();
        for (Object s : b.seed.getJSONArray("stores")) {
            for (Object sd : ((JSONObject) s).getJSONArray("drugs")) if (which.test((JSONObject) sd)) list.add(new JSONObject[]{(JSONObject) s, (JSONObject) sd});
        }
        return list;
    }

    List<JSONObject[]> stocksOf(int drugId) { return stocks(sd -> sd.getIntValue("drugId") == drugId); }

    private JSONObject[] stock(int storeDrugId) {
        List<JSONObject[]> list = stocks(sd -> sd.getIntValue("storeDrugId") == storeDrugId);
        if (list.isEmpty()) throw new Fail("药品不存在");
        return list.get(0);
    }

    private void stock(int storeDrugId, int change) {
        JSONObject sd = stock(storeDrugId)[1];
        sd.put("stock", sd.getIntValue("stock") + change);
    }

    private List<JSONObject> drugs(Req r, Predicate<JSONObject> which) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : b.seed.getJSONArray("drugs")) {
            JSONObject d = (JSONObject) o;
            if (which.test(d) && (r.opt("prescription") == null || d.getIntValue("prescription") == r.i("prescription"))) list.add(drugBean(d));
        }
        return list;
    }

    /** data.store.DrugBean */
    JSONObject drugBean(JSONObject d) {
        String pic = b.img(d.getString("min_photo_code"));
        int stores = (int) stocksOf(d.getIntValue("id")).stream().filter(p -> p[1].getIntValue("stock") > 0).count();
        return o("id", d.get("id"), "did", d.get("id"), "name", d.get("name"), "specification", d.get("specification"),
                "prescription", d.get("prescription"), "recommend_price", d.get("recommend_price"), "price", d.get("recommend_price"),
                "photo_code", b.img(d.getString("photo_code")), "min_photo_code", pic, "minphoto", pic, "countStore", stores);
    }

    private JSONObject detail(JSONObject d) {
        JSONObject out = (JSONObject) d.clone();
        out.put("drug_img", JSON.toJSONString(list(d, "drug_img").stream().map(n -> b.img((String) n)).toList()));
        out.put("photo_code", b.img(d.getString("photo_code")));
        out.put("min_photo_code", b.img(d.getString("min_photo_code")));
        out.put("stocks", stocksOf(d.getIntValue("id")).stream().mapToInt(p -> p[1].getIntValue("stock")).sum());
        return out;
    }

    private Object queryByStore(Req r) {
        JSONObject d = drug(r.i("drugId"));
        double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject[] p : stocksOf(d.getIntValue("id"))) {
            int m = distance(lat, lng, p[0].getDoubleValue("latitude"), p[0].getDoubleValue("longitude"));
            if (m > NEARBY) continue;
            list.add(o("id", p[0].get("id"), "storeDrugId", p[1].get("storeDrugId"), "name", p[0].get("name"),
                    "logo_url", b.img(p[0].getString("logo_url")), "stock", p[1].get("stock"), "price", p[1].get("price"),
                    "distance", m,
                    "storePhone", p[0].get("phone"), "businessHours", p[0].get("businessHours"),
                    "latitude", p[0].get("latitude"), "longitude", p[0].get("longitude")));
        }
        list.sort(Comparator.comparingInt(s -> s.getIntValue("distance")));
        return msg(o("price", d.getString("recommend_price"), "list", page(list, r.i("pageNo", 1), r.i("pageSize", 20)), "count", list.size()));
    }

    /** Metres between two points (haversine). */
    private static int distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    // ---- per-user rows ----

    private static List<JSONObject> all(List<JSONObject> rows, int uid, Predicate<JSONObject> which) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : rows) if (o.getIntValue("userId") == uid && which.test(o)) list.add(o);
        return list;
    }

    private static JSONObject mine(List<JSONObject> rows, int uid, String key, int id, String missing) {
        List<JSONObject> list = all(rows, uid, o -> o.getIntValue(key) == id);
        if (list.isEmpty()) throw new Fail(missing);
        return list.get(0);
    }

    // ---- cart ----

    private void addCart(int uid, JSONObject in) {
        JSONObject[] p = stock(in.getIntValue("storeDrugId"));
        if (p[0].getIntValue("id") != in.getIntValue("storeId") || p[1].getIntValue("drugId") != in.getIntValue("drugId")) throw new Fail("药品不存在");
        List<JSONObject> same = all(cart, uid, c -> c.getIntValue("storeDrugId") == in.getIntValue("storeDrugId"));
        JSONObject line = same.isEmpty() ? o("shoppingId", b.next("cart"), "userId", uid, "storeDrugId", in.get("storeDrugId"), "num", 0) : same.get(0);
        setQuantity(line, in.getIntValue("num"), line.getIntValue("num"));
        if (in.getString("articleId") != null) line.put("articleId", in.getString("articleId"));
        if (same.isEmpty()) cart.add(0, line);
    }

    private void setQuantity(JSONObject line, int num, int base) {
        if (num < 1) throw new Fail("数量至少为1");
        if (base + num > stock(line.getIntValue("storeDrugId"))[1].getIntValue("stock")) throw new Fail("库存不足");
        line.put("num", base + num);
    }

    /**
     * Unit price of a store drug for a user: a prescription drug the audit check covers (isAuditDrug answers non-null, no
     * prescription named in the order) costs the list price queryByStore answers at every store; else the store's price.
     */
    private int price(int uid, JSONObject[] p, JSONObject rx) {
        JSONObject d = drug(p[1].getIntValue("drugId"));
        boolean audit = d.getIntValue("prescription") == 0 && (rx == null || !b.care.hasDrug(rx, d.getIntValue("id")))
                && b.care.prescriptionWith(uid, d.getIntValue("id")) != null;
        return audit ? d.getIntValue("recommend_price") : p[1].getIntValue("price");
    }

    /** data.cart.CartBean rows */
    private List<JSONObject> cart(int uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : all(cart, uid, c -> true)) {
            JSONObject[] p = stock(c.getIntValue("storeDrugId"));
            JSONObject d = drug(p[1].getIntValue("drugId"));
            list.add(o("shoppingId", c.get("shoppingId"), "id", d.get("id"), "name", d.get("name"), "specification", d.get("specification"),
                    "photoCode", b.img(d.getString("min_photo_code")), "price", price(uid, p, null), "stock", p[1].get("stock"),
                    "shoppingNum", c.get("num"), "storeDrugId", p[1].get("storeDrugId"), "storeId", p[0].get("id"),
                    "storeName", p[0].get("name"), "storePhone", p[0].get("phone"), "businessHours", p[0].get("businessHours"),
                    "articleId", c.get("articleId")));
        }
        return list;
    }

    // ---- addresses ----

    /** data.address.AddressBean fields: id, name, phone, region ("省,市,区"), address, status (1 = default), latitude, longitude. */
    JSONObject saveAddress(JSONObject u, JSONObject in, boolean create) {
        int uid = u.getIntValue("id");
        JSONObject a = create ? o("id", 0, "userId", uid) : (JSONObject) mine(addresses, uid, "id", in.getIntValue("id"), "地址不存在").clone();
        for (String k : new String[]{"name", "phone", "region", "address", "latitude", "longitude", "status"}) if (in.get(k) != null) a.put(k, in.get(k));
        for (String[] k : new String[][]{{"name", "请输入收货人"}, {"region", "请选择所在地区"}, {"address", "请输入详细地址"}}) {
            if (a.getString(k[0]) == null || a.getString(k[0]).trim().isEmpty()) throw new Fail(k[1]);
        }
        AccountApi.phone(String.valueOf(a.get("phone")));
        a.put("area", a.getString("region").replace(",", ""));
        a.put("verification", hex(a.getString("name") + a.getString("phone") + a.getString("region") + a.getString("address")).substring(0, 8));
        if (create && all(addresses, uid, x -> true).isEmpty()) a.put("status", 1);
        if (a.getIntValue("status") == 1) all(addresses, uid, x -> true).forEach(x -> x.put("status", 0));
        a.put("status", a.getIntValue("status"));
        if (create) {
            a.put("id", b.next("address"));
            addresses.add(a);
        } else {
            mine(addresses, uid, "id", a.getIntValue("id"), "地址不存在").putAll(a);
        }
        return a;
    }

    private static JSONObject logistics(JSONObject a) {
        return o("name", a.get("name"), "phone", a.get("phone"), "region", a.get("region"), "address", a.get("address"), "verification", a.get("verification"));
    }

    // ---- orders ----

    private JSONObject order(Req r) { return mine(orders, r.uid(), "id", r.i("orderId"), "订单不存在"); }

    private static boolean unpaid(JSONObject o) { return o.getIntValue("status") == 0 && o.getIntValue("priceStatus") == 0; }

    /** One order per OrderRequest (one store each), sharing a pay number and a total order number. */
    private Object addOrder(Req r) {
        int uid = r.uid(), total = 0;
        JSONArray requests = r.arr();
        if (requests.isEmpty()) throw new Fail("请选择药品");
        Map<Integer, Integer> need = new HashMap<>();
        List<int[]> sums = new ArrayList<>();
        JSONObject head = requests.getJSONObject(0), first = head.getJSONObject("order") == null ? o() : head.getJSONObject("order");
        Integer couponId = first.getInteger("couponId") != null ? first.getInteger("couponId") : head.getInteger("couponId");
        String rxId = first.getString("prescriptionId");
        JSONObject rx = rxId == null ? null : b.care.prescription(uid, rxId.matches("\\d{1,9}") ? Integer.parseInt(rxId) : -1);
        if (rx != null && rx.getBooleanValue("ordered")) throw new Fail("该处方已下单");
        List<JSONObject> used = new ArrayList<>();
        if (rx != null) used.add(rx);
        for (Object q : requests) {
            JSONArray rep = list((JSONObject) q, "rep");
            if (rep.isEmpty()) throw new Fail("请选择药品");
            int sum = 0, store = rep.getJSONObject(0).getIntValue("storeId");
            for (Object i : rep) {
                JSONObject item = (JSONObject) i;
                JSONObject[] p = stock(item.getIntValue("storeDrugId"));
                if (p[0].getIntValue("id") != store || item.getIntValue("storeId") != store) throw new Fail("一个订单只能包含同一门店的药品");
                if (item.getIntValue("drugNum") < 1) throw new Fail("数量至少为1");
                int drugId = p[1].getIntValue("drugId");
                if (drug(drugId).getIntValue("prescription") == 0) {
                    JSONObject via = rx != null && b.care.hasDrug(rx, drugId) ? rx : b.care.prescriptionWith(uid, drugId);
                    if (via == null) throw new Fail("处方药需凭处方购买");
                    used.add(via);
                }
                need.merge(p[1].getIntValue("storeDrugId"), item.getIntValue("drugNum"), Integer::sum);
                item.put("unitPrice", price(uid, p, rx));
                sum += item.getIntValue("unitPrice") * item.getIntValue("drugNum");
            }
            sums.add(new int[]{sum, 0});
            total += sum;
        }
        for (Map.Entry<Integer, Integer> e : need.entrySet()) {
            JSONObject sd = stock(e.getKey())[1];
            if (sd.getIntValue("stock") < e.getValue()) return msg(o("drugId", sd.getIntValue("drugId")));
        }
        JSONObject coupon = null;
        if (couponId != null) {
            coupon = mine(coupons, uid, "id", couponId, "优惠券不存在");
            JSONObject c = couponBean(coupon);
            if (c.getIntValue("status") != 0) throw new Fail("优惠券不可用");
            if (c.getIntValue("set_status") == 1 && total < c.getIntValue("online_amount")) throw new Fail("此优惠券不满足使用条件");
            if (total <= c.getIntValue("preferential_amount")) throw new Fail("总金额需要大于优惠金额");
        }
        int discount = coupon == null ? 0 : couponBean(coupon).getIntValue("preferential_amount");
        int payNo = 100000 + b.next("pay");
        String time = now().replace(' ', 'T'), stamp = time.replaceAll("\\D", ""), totalNum = "T" + stamp + payNo;
        int rest = discount;
        for (int k = 1; k < sums.size(); k++) rest -= sums.get(k)[1] = (int) ((long) discount * sums.get(k)[0] / total);
        sums.get(0)[1] = rest;
        List<JSONObject> made = new ArrayList<>();
        for (int k = 0; k < requests.size(); k++) {
            JSONObject q = requests.getJSONObject(k), ord = q.getJSONObject("order") == null ? o() : q.getJSONObject("order");
            int share = sums.get(k)[1], id = b.next("order");
            boolean pickup = ord.getIntValue("distributionType") == 2;
            String receiving = ord.getString("receivingTime") != null ? ord.getString("receivingTime") : q.getString("receivingTime");
            String phone = ord.getString("reservePhone") != null ? ord.getString("reservePhone") : q.getString("reservePhone");
            if (pickup && (receiving == null || phone == null)) throw new Fail("请填写取药时间和预留电话");
            JSONArray items = new JSONArray();
            for (Object i : list(q, "rep")) {
                JSONObject item = (JSONObject) i, sd = stock(item.getIntValue("storeDrugId"))[1];
                items.add(o("drugId", sd.get("drugId"), "storeDrugId", sd.get("storeDrugId"), "num", item.get("drugNum"),
                        "price", item.get("unitPrice"), "articleId", item.get("articleId")));
            }
            JSONObject row = o("id", id, "userId", uid, "orderNum", "XY" + stamp + String.format("%04d", id), "totalOrderNum", totalNum,
                    "priceNum", payNo, "status", 0, "priceStatus", 0, "priceType", ord.getIntValue("priceType"),
                    "distributionType", pickup ? 2 : 1, "orderTotal", sums.get(k)[0], "actualPrice", sums.get(k)[0] - share,
                    "storeId", list(q, "rep").getJSONObject(0).get("storeId"), "items", items, "createTime", time, "updateTime", time,
                    "prescriptionId", rxId, "doctorUserId", ord.getString("doctorUserId"), "log", new JSONArray());
            if (pickup) row.put("self", o("receivingTime", receiving, "reservePhone", phone));
            else row.put("logistics", logistics(mine(addresses, uid, "id", ord.getIntValue("areaId"), "请选择收货地址")));
            if (coupon != null) {
                JSONObject c = couponBean(coupon);
                row.put("coupon", o("couponStatus", c.get("set_status"), "onlineAmount", c.get("online_amount"), "preferentialAmount", share));
            }
            made.add(row);
        }
        for (Map.Entry<Integer, Integer> e : need.entrySet()) stock(e.getKey(), -e.getValue());
        if (coupon != null) coupon.put("totalOrderNum", totalNum);
        used.forEach(c -> c.put("ordered", true));
        for (JSONObject row : made) {
            orders.add(0, row);
            change(row, 0, 0, "已提交，请尽快支付", o());
        }
        return msg(o("orderNum", made.get(0).get("orderNum"), "priceStatus", String.valueOf(payNo), "totalOrderNum", totalNum, "drugId", 0));
    }

    /** Moves an order to a status, logs a status node and tells the user. */
    private void change(JSONObject o, int status, int node, String text, JSONObject extra) {
        String time = now().replace(' ', 'T');
        o.put("status", status);
        o.put("updateTime", time);
        JSONObject entry = o("status", node, "createTime", time);
        entry.putAll(extra);
        o.getJSONArray("log").add(entry);
        b.notify(o.getIntValue("userId"), "订单消息", "订单" + o.getString("orderNum") + text, "order", o.getString("id"));
    }

    private List<JSONObject> drugLines(JSONObject o) {
        List<JSONObject> list = new ArrayList<>();
        String store = stock(o.getJSONArray("items").getJSONObject(0).getIntValue("storeDrugId"))[0].getString("name");
        for (Object i : o.getJSONArray("items")) {
            JSONObject item = (JSONObject) i, d = drug(item.getIntValue("drugId"));
            list.add(o("drugId", d.get("id"), "drugName", d.get("name"), "specification", d.get("specification"), "drugNum", item.get("num"),
                    "num", item.get("num"), "drugPrice", item.get("price"), "minPhotoCode", b.img(d.getString("min_photo_code")), "storeName", store));
        }
        return list;
    }

    /** data.order.OrderListBean */
    private JSONObject listBean(JSONObject o) {
        List<JSONObject> drugs = drugLines(o);
        return o("id", o.get("id"), "orderNum", o.get("orderNum"), "totalOrderNum", o.get("totalOrderNum"), "priceNum", o.get("priceNum"),
                "status", o.get("status"), "priceStatus", o.get("priceStatus"), "distributionType", o.get("distributionType"),
                "actualPrice", o.get("actualPrice"), "createTime", o.get("createTime"), "storeName", drugs.get(0).get("storeName"),
                "drug", drugs, "list", drugs);
    }

    /** data.order.OrderDetail */
    private JSONObject orderDetail(JSONObject o) {
        JSONObject store = stock(o.getJSONArray("items").getJSONObject(0).getIntValue("storeDrugId"))[0];
        JSONObject entity = o("id", o.get("id"), "orderNum", o.get("orderNum"), "totalOrderNum", o.get("totalOrderNum"),
                "orderStatus", o.get("status"), "priceNum", o.get("priceNum"), "priceStatus", o.get("priceStatus"),
                "priceType", o.get("priceType"), "distributionType", o.get("distributionType"), "orderTotal", o.get("orderTotal"),
                "actualPrice", o.get("actualPrice"), "cancelReason", o.get("cancelReason"), "createTime", o.get("createTime"),
                "updateTime", o.get("updateTime"));
        return o("storeName", store.get("name"), "phone", store.get("phone"), "businessHours", store.get("businessHours"),
                "drug", drugLines(o), "couponInfo", o.get("coupon"), "orderEntity", entity,
                "orderLogisticsInfo", o.get("logistics"), "orderSelfInfo", o.get("self"));
    }

    boolean ship(int orderId) {
        for (JSONObject o : orders) {
            if (o.getIntValue("id") != orderId || o.getIntValue("status") != 1) continue;
            change(o, 1, 2, "商家已接单", o());
            change(o, 2, 3, "已发货", o.getIntValue("distributionType") == 1 ? o("logisticsName", "同城配送", "logisticsNum", "PS" + o.getString("orderNum")) : o());
            return true;
        }
        return false;
    }

    // ---- pay orders ----

    /** Amount still due on a pay number: the user's unpaid orders, or unpaid doctor-advice fee. */
    private int due(int uid, int payNo) {
        int due = 0;
        boolean known = false;
        for (JSONObject o : all(orders, uid, o -> o.getIntValue("priceNum") == payNo)) {
            known = true;
            if (unpaid(o)) due += o.getIntValue("actualPrice");
        }
        for (JSONObject c : b.care.advices(uid, payNo)) {
            known = true;
            if (c.getIntValue("payStatus") == 0) due += c.getIntValue("price");
        }
        if (!known) throw new Fail("支付订单不存在");
        if (due == 0) throw new Fail("订单已支付或已取消");
        return due;
    }

    private JSONObject payment(Req r, String channel) {
        int payNo = r.i("financialOrderId"), money = r.i("money");
        if (money != due(r.uid(), payNo)) throw new Fail("支付金额不正确");
        JSONObject p = o("financialOrderId", payNo, "money", money, "channel", channel, "accountType", r.opt("accountType"),
                "tradeNo", channel + b.randomHex().substring(0, 24), "paid", false, "time", now());
        payments.add(p);
        return p;
    }

    /** data.order.WeChatPayBean: the parameters of WeChat's PayReq. */
    private JSONObject wechat(Req r) {
        JSONObject p = payment(r, "wx"), cfg = b.seed.getJSONObject("pay");
        JSONObject req = o("appId", cfg.get("wechatAppId"), "partnerId", cfg.get("wechatPartnerId"), "prepayId", p.get("tradeNo"),
                "packageValue", "Sign=WXPay", "nonceStr", b.randomHex().substring(0, 16), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat checks an app-payment sign made over the sorted key=value parameters together
        // with the merchant's API key. This stub instead takes hex of the request's JSON text with
        // no key, and the result is upper-cased.
        req.put("sign", hex(req.toJSONString()).toUpperCase());
        return req;
    }

    /** The order string Alipay's PayTask takes. */
    private String alipay(Req r) {
        JSONObject p = payment(r, "ali"), cfg = b.seed.getJSONObject("pay");
        Map<String, String> q = new TreeMap<>(Map.of("app_id", cfg.getString("alipayAppId"), "charset", "utf-8", "method", "alipay.trade.app.pay",
                "sign_type", "RSA2", "timestamp", now(), "version", "1.0",
                "biz_content", o("out_trade_no", p.getString("tradeNo"), "total_amount", String.format("%.2f", p.getIntValue("money") / 100.0),
                        "subject", cfg.getString("subject"), "product_code", "QUICK_MSECURITY_PAY").toJSONString()));
        StringBuilder s = new StringBuilder();
        q.forEach((k, v) -> s.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
        // Alipay checks an RSA2 (SHA256withRSA) signature made over the sorted, unencoded
        // key=value string. This stub appends hex of the TreeMap's "{k=v, ...}" text instead,
        // unencoded, though it still declares sign_type RSA2.
        return s.append("sign=").append(hex(q.toString())).toString();
    }

    boolean completePayment(int payNo) {
        boolean done = false;
        for (JSONObject o : orders) {
            if (o.getIntValue("priceNum") != payNo || !unpaid(o)) continue;
            o.put("priceStatus", 1);
            change(o, 1, 1, "支付成功", o());
            done = true;
        }
        for (JSONObject c : b.care.advices(null, payNo)) {
            if (c.getIntValue("payStatus") == 1) continue;
            c.put("payStatus", 1);
            c.put("payTime", now());
            done = true;
        }
        payments.forEach(p -> { if (p.getIntValue("financialOrderId") == payNo) p.put("paid", true); });
        return done;
    }

    // ---- coupons ----

    void grantCoupons(int uid) {
        for (Object t : b.seed.getJSONArray("coupons")) {
            coupons.add(o("id", b.next("coupon"), "userId", uid, "templateId", ((JSONObject) t).get("id"), "grant", System.currentTimeMillis()));
        }
    }

    /** data.coupon.CouponBean; status 0 unused, 1 used, 2 expired. */
    private JSONObject couponBean(JSONObject c) {
        JSONObject t = null;
        for (Object x : b.seed.getJSONArray("coupons")) if (((JSONObject) x).getIntValue("id") == c.getIntValue("templateId")) t = (JSONObject) x;
        long start = c.getLongValue("grant"), end = start + t.getIntValue("validDays") * DAY;
        int status = c.containsKey("totalOrderNum") ? 1 : System.currentTimeMillis() > end ? 2 : 0;
        return o("couponId", c.get("id"), "name", t.get("name"), "coupon_type", t.get("coupon_type"), "set_status", t.get("set_status"),
                "preferential_amount", t.get("preferential_amount"), "online_amount", t.get("online_amount"), "start_time", start,
                "end_time", end, "userStartTime", start, "userEndTime", end, "status", status);
    }

    private List<JSONObject> coupons(int uid, int status) {
        return all(coupons, uid, c -> true).stream().map(this::couponBean).filter(c -> c.getIntValue("status") == status).toList();
    }
}
