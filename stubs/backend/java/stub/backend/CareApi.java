// Stand-in for the app's REST backend (not served): departments, doctors, consultations, paid doctor advice,
// prescriptions, IM accounts, health news, banners and collections (ConsultApi, ChatApi, HomeApi,
// CollectionApi, OrderApi.getDoctorDrugInfo).
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stub.backend.Backend.*;

class CareApi {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Backend b;
    private final List<JSONObject> consults = new ArrayList<>(), collections = new ArrayList<>();
    private final Map<Integer, Integer> views = new HashMap<>();

    CareApi(Backend b) {
        this.b = b;
        b.on("GET", "department/getAll", false, r -> msg(b.seed.getJSONArray("departments")));
        b.on("GET", "doctorRank/getAll", false, r -> msg(seed("ranks", k -> r.opt("queryStatus") == null
                || k.getIntValue("queryStatus") == r.i("queryStatus"))));
        b.on("GET", "userInfo/getQueryDoctor", false, this::queryDoctor);
        b.on("GET", "userInfo/queryByDoctorId", false, r -> msg(doctorBean(doctor("id", r.i("doctorId")))));
        b.on("GET", "userInfo/queryByDoctorUserId", false, r -> msg(doctorBean(doctor("wechat_user_id", r.i("doctorUserId")))));
        b.on("POST", "signDoctorAdvice/addSignDoctorAdviceInfo", true, this::addAdvice);
        b.on("POST", "signDoctorAdvice/checkSignDoctorPrice", true, r -> {
            // A doctor whose fee is 0 ("免费") needs no payment: the consultation window is always open
            if (doctor("wechat_user_id", r.i("doctorUserId")).getIntValue("outpatient_service") == 0) return msg(o("createTime", now()));
            JSONObject c = latest(r.uid(), 2, r.i("doctorUserId"), x -> x.getIntValue("payStatus") == 1);
            return msg(c == null ? null : o("id", c.get("id"), "createTime", c.get("payTime")));
        });
        b.on("POST", "consultationInfo/addConsultationInfo", true, this::addConsult);
        b.on("GET", "consultationInfo/getConversationTime", true, r -> {
            JSONObject c = latest(r.uid(), 1, r.i("doctorId"), x -> true);
            return msg(c == null ? null : o("createTime", c.get("createTime")));
        });
        b.on("POST", "userConsultationRecord/userConsultationRecord", true, r -> data(page(records(r.uid(), 1), r.i("pageNo", 1), r.i("pageSize", 20))));
        b.on("POST", "userSignConsultationRecord/userConsultationRecord", true, r -> data(page(records(r.uid(), 2), r.i("pageNo", 1), r.i("pageSize", 20))));
        b.on("POST", "userConsultationRecord/userConsultationRecordInfo", true, r -> msg(consultData(record(r.uid(), 1, r.i("prescriptionId")))));
        b.on("POST", "userSignConsultationRecord/userSignConsultationRecordInfo", true, r -> msg(consultData(record(r.uid(), 2, r.i("prescriptionId")))));
        b.on("POST", "userConsultationRecord/queryPrescriptionInfo", true, r -> msg(consultData(prescription(r.uid(), r.i("prescriptionId")))));
        b.on("POST", "order/getDoctorDrugInfo", true, this::doctorDrugInfo);
        b.on("GET", "userrongim/queryUserInfo", true, r -> msg(chatUser(r.user(), true)));
        b.on("GET", "userrongim/queryDoctorInfo", true, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (String id : r.s("userids").split(",")) list.add(chatDoctor(doctor("wechat_user_id", Integer.parseInt(id.trim()))));
            return msg(list);
        });
        b.on("GET", "userrongim/queryDoctorByRongids", true, r -> {
            List<JSONObject> list = new ArrayList<>();
            for (String id : r.s("rongIds").split(",")) {
                int n = Integer.parseInt(id.replaceAll("\\D", ""));
                JSONObject u = b.account.byId(n);
                if (id.startsWith("doctor_")) list.add(chatDoctor(doctor("wechat_user_id", n)));
                else if (id.startsWith("user_") && u != null) list.add(chatUser(u, false));
            }
            return msg(list);
        });
        b.on("GET", "arcticle/query", false, r -> msg(rows(seed("news", n -> true).stream()
                .sorted(Comparator.comparing((JSONObject n) -> n.getString("publishTime")).reversed()).map(this::newsBean).toList(),
                r.i("startRow", 0), r.i("pagesize", 20))));
        b.on("GET", "arcticle/queryById", false, r -> {
            JSONObject n = news(r.i("aid")), out = newsBean(n);
            out.put("content", escape(n.getString("content").replaceAll("src=\"(?!http)([^\"]+)\"", "src=\"" + b.url() + "file/GetFile/$1\"")));
            out.put("viewCount", views.getOrDefault(n.getIntValue("aid"), 0));
            return msg(out);
        });
        b.on("GET", "arcticle/queryArticleDrug", false, r -> msg(rows(list(news(r.i("articleId")), "drugIds").stream()
                .map(id -> b.shop.drugBean(b.shop.drug((Integer) id))).toList(), r.i("startRow", 0), r.i("pagesize", 20))));
        b.on("POST", "arcticle/addBrowseArricle", false, r -> msg(String.valueOf(views.merge(news(r.i("acticleId")).getIntValue("aid"), 1, Integer::sum))));
        b.on("GET", "arcticle/page", false, r -> {
            JSONObject n = news(r.i("aid"));
            return new Raw(("<!doctype html><html><head><meta charset=\"UTF-8\"><title>" + n.getString("atitle") + "</title></head><body><h3>"
                    + n.getString("atitle") + "</h3>" + n.getString("content") + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        });
        b.on("GET", "base/querybanner", false, r -> msg(seed("banners", x -> true).stream().map(x -> o("picUrl", b.img(x.getString("picUrl")),
                "skipAddr", x.get("newsId") == null ? null : b.url() + "athena-app/arcticle/page?aid=" + x.get("newsId"))).toList()));
        b.on("POST", "userCollection/queryCollectionType", true, r -> data(page(collections(r.uid(), r.i("collectionType")), r.i("pageNo", 1), r.i("pageSize", 20))));
        b.on("POST", "userCollection/queryByTypeId", true, r -> {
            JSONObject c = collection(r.uid(), r.i("collectionType"), r.i("typeId"));
            return msg(c == null ? null : o("collectionType", c.get("collectionType"), "typeId", c.get("typeId"), "createTime", c.get("createTime")));
        });
        b.on("POST", "userCollection/addUserCollection", true, r -> {
            int type = r.obj().getIntValue("collectionType"), id = r.obj().getIntValue("typeId");
            collectionBean(type, id);
            if (collection(r.uid(), type, id) != null) throw new Fail("已收藏");
            collections.add(0, o("userId", r.uid(), "collectionType", type, "typeId", id, "createTime", now()));
            return msg("收藏成功");
        });
        b.on("DELETE", "userCollection/removeUserCollection", true, r -> {
            if (!collections.remove(collection(r.uid(), r.i("collectionType"), r.i("typeId")))) throw new Fail("未收藏");
            return msg("已取消收藏");
        });
    }

    private List<JSONObject> seed(String key, Predicate<JSONObject> which) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : b.seed.getJSONArray(key)) if (which.test((JSONObject) o)) list.add((JSONObject) o);
        return list;
    }

    private static String escape(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- doctors ----

    private JSONObject doctor(String key, int id) {
        List<JSONObject> list = seed("doctors", d -> d.getIntValue(key) == id);
        if (list.isEmpty()) throw new Fail("医生不存在");
        return list.get(0);
    }

    private String name(String key, int id, String field) {
        List<JSONObject> list = seed(key, x -> x.getIntValue("id") == id);
        return list.isEmpty() ? null : list.get(0).getString(field);
    }

    /** data.consult.ConsultOnLineBean: name is the title, wechat_name the doctor's name. */
    private JSONObject doctorBean(JSONObject d) {
        JSONObject out = (JSONObject) d.clone();
        out.put("name", name("ranks", d.getIntValue("title_id"), "name"));
        out.put("department_name", name("departments", d.getIntValue("department_id"), "departmentName"));
        out.put("phone_url", b.img(d.getString("phone_url")));
        return out;
    }

    private Object queryDoctor(Req r) {
        String q = r.opt("queryName");
        List<JSONObject> list = seed("doctors", d -> true).stream().map(this::doctorBean).filter(d ->
                (r.opt("departmentId") == null || d.getIntValue("department_id") == r.i("departmentId"))
                && (r.opt("titleId") == null || d.getIntValue("title_id") == r.i("titleId"))
                && (r.opt("priceStatus") == null || (d.getIntValue("outpatient_service") > 0 ? 1 : 0) == r.i("priceStatus"))
                && (q == null || (d.getString("wechat_name") + d.get("department_name") + d.get("name") + d.get("expert_areas") + d.get("hospital")).contains(q))).toList();
        return data(page(list, r.i("pageNo", 1), r.i("pageSize", 20)));
    }

    /** data.chat.ChatAccount; the IM token names the IM id before '@'. */
    private JSONObject chatUser(JSONObject u, boolean withToken) {
        String rongId = "user_" + u.getIntValue("id");
        if (withToken && u.getString("rongToken") == null) u.put("rongToken", rongId + "@" + b.randomHex());
        String name = u.getString("username") != null ? u.getString("username") : u.getString("name") != null ? u.getString("name") : u.getString("phone");
        return o("rongId", rongId, "rongToken", withToken ? u.getString("rongToken") : null, "wechatName", name,
                "userId", u.getString("id"), "headPic", u.getString("head_phone"));
    }

    private JSONObject chatDoctor(JSONObject d) {
        return o("rongId", "doctor_" + d.getIntValue("wechat_user_id"), "wechatName", d.get("wechat_name"),
                "userId", d.getString("wechat_user_id"), "headPic", b.img(d.getString("phone_url")));
    }

    // ---- consultations (kind 1) and paid doctor advice (kind 2) ----

    private JSONObject latest(int uid, int kind, int doctorUserId, Predicate<JSONObject> which) {
        for (JSONObject c : consults) {
            if (c.getIntValue("userId") == uid && c.getIntValue("kind") == kind && c.getIntValue("doctorUserId") == doctorUserId && which.test(c)) return c;
        }
        return null;
    }

    private Object addAdvice(Req r) {
        JSONObject in = r.obj(), d = doctor("wechat_user_id", in.getIntValue("doctorUserId"));
        int price = d.getIntValue("outpatient_service"), payNo = 100000 + b.next("pay"), id = b.next("consult");
        if (in.getIntValue("price") != price) throw new Fail("问诊费用不正确");
        JSONObject c = o("id", id, "kind", 2, "userId", r.uid(), "doctorUserId", d.get("wechat_user_id"), "createTime", now(),
                "price", price, "priceType", in.getIntValue("priceType"), "priceNum", payNo, "payStatus", price == 0 ? 1 : 0,
                "payTime", price == 0 ? now() : null);
        consults.add(0, c);
        return msg(o("signDoctorAdviceId", id, "priceStatus", String.valueOf(payNo), "orderNum", "SD" + payNo, "totalOrderNum", "SD" + payNo, "drugId", 0));
    }

    private Object addConsult(Req r) {
        JSONObject in = r.obj(), d = doctor("wechat_user_id", in.getIntValue("doctorUserId"));
        if (d.getIntValue("down_status") != 1) throw new Fail("医生休息中");
        JSONObject paid = latest(r.uid(), 2, d.getIntValue("wechat_user_id"), x -> x.getIntValue("payStatus") == 1);
        if (d.getIntValue("outpatient_service") > 0 && (paid == null || System.currentTimeMillis() - millis(paid.getString("payTime")) > DAY)) {
            throw new Fail("请先支付问诊费");
        }
        if (in.getIntValue("sex") != 1 && in.getIntValue("sex") != 2) throw new Fail("请选择性别");
        if (in.getString("ageGroup") == null) throw new Fail("请选择年龄范围");
        JSONObject c = o("id", b.next("consult"), "kind", 1, "userId", r.uid(), "createTime", now());
        for (String k : new String[]{"doctorUserId", "sex", "ageGroup", "isAllergy", "crowdAttributes", "medicalHistory", "latitude", "longitude"}) c.put(k, in.get(k));
        consults.add(0, c);
        return msg(c.getString("id"));
    }

    void seedConsult(JSONObject u, JSONObject s) {
        JSONObject c = (JSONObject) s.clone();
        c.put("id", b.next("consult"));
        c.put("kind", 1);
        c.put("userId", u.getIntValue("id"));
        if (!list(c, "drugs").isEmpty()) c.put("pharmacistName", seed("doctors", d -> d.getIntValue("doctor_type") == 1).get(0).get("wechat_name"));
        consults.add(0, c);
    }

    int prescribe(int consultId, String disease, int drugId, int number, String usage) {
        b.shop.drug(drugId);
        for (JSONObject c : consults) {
            if (c.getIntValue("id") != consultId) continue;
            c.put("disease", disease);
            c.put("drugs", list(c, "drugs"));
            c.getJSONArray("drugs").add(o("drugId", drugId, "number", number, "usage", usage));
            c.put("pharmacistName", seed("doctors", d -> d.getIntValue("doctor_type") == 1).get(0).get("wechat_name"));
            return consultId;
        }
        throw new Fail("咨询不存在");
    }

    private List<JSONObject> records(int uid, int kind) {
        return consults.stream().filter(c -> c.getIntValue("userId") == uid && c.getIntValue("kind") == kind).map(this::consultData).toList();
    }

    private JSONObject record(int uid, int kind, int id) {
        for (JSONObject c : consults) if (c.getIntValue("userId") == uid && c.getIntValue("kind") == kind && c.getIntValue("id") == id) return c;
        throw new Fail("记录不存在");
    }

    /** data.consult.ConsultData */
    private JSONObject consultData(JSONObject c) {
        JSONObject d = doctorBean(doctor("wechat_user_id", c.getIntValue("doctorUserId"))), u = b.account.byId(c.getIntValue("userId"));
        List<JSONObject> drugs = list(c, "drugs").stream().map(x -> {
            JSONObject line = (JSONObject) x, drug = b.shop.drug(line.getIntValue("drugId"));
            return o("drugId", drug.get("id"), "name", drug.get("name"), "specification", drug.get("specification"),
                    "usage_quantity", line.get("usage"), "number", line.get("number"));
        }).toList();
        return o("id", c.get("id"), "doctorUserId", c.get("doctorUserId"), "doctorName", d.get("wechat_name"), "titleName", d.get("name"),
                "departmentName", d.get("department_name"), "createTime", c.get("createTime"),
                "realName", u == null ? null : u.getString("name") != null ? u.getString("name") : u.getString("username"),
                "sex", c.get("sex"), "age", c.get("ageGroup"),
                "isAllergy", c.get("isAllergy") == null ? null : c.getIntValue("isAllergy") == 1 ? "有过敏史" : "无过敏史",
                "disease", c.get("disease"), "pharmacistName", c.get("pharmacistName"), "list", drugs,
                "prescriptionImg", c.get("prescriptionImg") == null ? null : JSON.toJSONString(list(c, "prescriptionImg").stream().map(n -> b.img((String) n)).toList()),
                "consultationPay", c.getIntValue("price"), "payType", c.get("priceType"), "payStatus", c.get("payStatus"));
    }

    JSONObject prescription(int uid, int id) {
        for (JSONObject c : consults) if (c.getIntValue("userId") == uid && c.getIntValue("id") == id && !list(c, "drugs").isEmpty()) return c;
        throw new Fail("处方不存在");
    }

    boolean hasDrug(JSONObject c, int drugId) {
        return list(c, "drugs").stream().anyMatch(x -> ((JSONObject) x).getIntValue("drugId") == drugId);
    }

    /** The user's not yet ordered prescription holding a drug, or null. */
    JSONObject prescriptionWith(int uid, int drugId) {
        for (JSONObject c : consults) if (c.getIntValue("userId") == uid && !c.getBooleanValue("ordered") && hasDrug(c, drugId)) return c;
        return null;
    }

    String lastAdvicePayNo() {
        for (JSONObject c : consults) if (c.getIntValue("kind") == 2) return c.getString("priceNum");
        return null;
    }

    List<JSONObject> advices(Integer uid, int payNo) {
        return consults.stream().filter(c -> c.getIntValue("kind") == 2 && c.getIntValue("priceNum") == payNo
                && (uid == null || c.getIntValue("userId") == uid)).toList();
    }

    /** JSON text of ScanDrugData: each prescribed drug at the cheapest store holding enough; otherwise a text to show. */
    private Object doctorDrugInfo(Req r) {
        JSONObject c = prescription(r.uid(), r.i("prescriptionId"));
        if (c.getBooleanValue("ordered")) return msg("该处方已下单");
        JSONArray out = new JSONArray();
        for (Object x : list(c, "drugs")) {
            JSONObject line = (JSONObject) x, d = b.shop.drug(line.getIntValue("drugId"));
            JSONObject[] best = b.shop.stocksOf(d.getIntValue("id")).stream().filter(p -> p[1].getIntValue("stock") >= line.getIntValue("number"))
                    .min(Comparator.comparingInt(p -> p[1].getIntValue("price"))).orElse(null);
            if (best == null) return msg("药品" + d.getString("name") + "库存不足");
            out.add(o("name", d.get("name"), "min_photo_code", b.img(d.getString("min_photo_code")),
                    "store", o("id", best[0].get("id"), "name", best[0].get("name"), "businessHours", best[0].get("businessHours"), "phone", best[0].get("phone")),
                    "drugRecord", o("drugId", d.get("id"), "number", line.get("number"), "drugPrice", best[1].get("price"),
                            "storeDrugId", best[1].get("storeDrugId"), "storeId", best[0].get("id"))));
        }
        return msg(out.toJSONString());
    }

    // ---- news and collections ----

    private JSONObject news(int aid) {
        List<JSONObject> list = seed("news", n -> n.getIntValue("aid") == aid);
        if (list.isEmpty()) throw new Fail("文章不存在");
        return list.get(0);
    }

    /** data.home.HomeNewsBean */
    private JSONObject newsBean(JSONObject n) {
        return o("aid", n.getString("aid"), "atitle", n.get("atitle"), "publishTime", n.get("publishTime"),
                "coverPic", b.img(n.getString("coverPic")), "thumPic", b.img(n.getString("coverPic")));
    }

    private JSONObject collection(int uid, int type, int id) {
        for (JSONObject c : collections) {
            if (c.getIntValue("userId") == uid && c.getIntValue("collectionType") == type && c.getIntValue("typeId") == id) return c;
        }
        return null;
    }

    /** CollectionDrugBean (0), CollectionDoctorBean (1, 2), CollectionNewsBean (3). */
    private JSONObject collectionBean(int type, int id) {
        if (type == 0) {
            JSONObject d = b.shop.drug(id);
            return o("id", id, "name", d.get("name"), "specification", d.get("specification"),
                    "photo_code", b.img(d.getString("min_photo_code")), "recommend_price", d.get("recommend_price"));
        }
        if (type == 1 || type == 2) {
            JSONObject d = doctorBean(doctor("id", id));
            return o("id", id, "phone_url", d.get("phone_url"), "wechat_name", d.get("wechat_name"), "department_name", d.get("department_name"), "name", d.get("name"));
        }
        if (type != 3) throw new Fail("收藏类型错误");
        JSONObject n = news(id);
        return o("id", id, "title", n.get("atitle"), "coverImg", b.img(n.getString("coverPic")), "create_time", n.get("publishTime"));
    }

    private List<JSONObject> collections(int uid, int type) {
        return collections.stream().filter(c -> c.getIntValue("userId") == uid && c.getIntValue("collectionType") == type)
                .map(c -> collectionBean(type, c.getIntValue("typeId"))).toList();
    }
}
