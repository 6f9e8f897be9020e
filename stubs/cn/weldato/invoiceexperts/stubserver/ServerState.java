// Stand-in for the app's own server (it can't be had): the accounts, SMS codes, issued invoices,
// saved invoices, quota, orders, news and messages it keeps, and the answer to each endpoint of
// dao.ApiService, computed from the request and this state. Seeded from seed.json.
package cn.weldato.invoiceexperts.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class ServerState {
    static final int OK = 0;
    static final int WRONG_LOGIN = 40001;
    static final int WRONG_CODE = 40002;
    static final int BAD_REQUEST = 40003;
    static final int NO_SESSION = 40004;
    static final int NOT_FOUND = 40005;
    static final int PHONE_TAKEN = 40006;
    static final int VERIFY_FAILED = 40007;
    static final int NO_QUOTA = 40008;

    private static final long CODE_TTL_MS = 5 * 60 * 1000L;

    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final class Account {
        final JsonObject profile;
        final Map<Integer, String> checked = new HashMap<>();
        final Map<Integer, String> saved = new LinkedHashMap<>();
        final List<JsonObject> orders = new ArrayList<>();
        final Set<Integer> readNews = new HashSet<>();

        Account(JsonObject profile) {
            this.profile = profile;
            for (Map.Entry<String, JsonElement> e : obj(profile, "saved").entrySet()) {
                checked.put(Integer.valueOf(e.getKey()), e.getValue().getAsString());
                saved.put(Integer.valueOf(e.getKey()), e.getValue().getAsString());
            }
        }
    }

    private static final class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final JsonObject seed;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<Integer, JsonObject> issued = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, String> verifyIds = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int orderSeq;

    ServerState(Reader data) throws IOException {
        seed = new JsonParser().parse(data).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("accounts")) accounts.add(new Account(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("issued_invoices")) {
            JsonObject entry = e.getAsJsonObject();
            issued.put(entry.getAsJsonObject("invoice").get("id").getAsInt(), entry);
        }
    }

    synchronized String smsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null || c.expires < System.currentTimeMillis() ? null : c.code;
    }

    synchronized void setUpdate(String key, String value) {
        seed.getAsJsonObject("update").addProperty(key, value);
    }

    synchronized byte[] download(String name) {
        JsonObject update = seed.getAsJsonObject("update");
        return name.equals(str(update, "file_name")) ? str(update, "file_text").getBytes(StandardCharsets.UTF_8) : null;
    }

    /** Answers one endpoint; null when the path is none of them. */
    synchronized Reply handle(String path, JsonObject req, String baseUrl) {
        switch (path) {
            case "user/login": return login(req);
            case "user/code": return sendCode(req);
            case "user/code/check": return checkCode(req);
            case "user/password": return resetPassword(req);
            case "user/phone": return bindPhone(req);
            case "invoice/types": return ok(seed.getAsJsonArray("invoice_types"));
            case "app/update": return update(baseUrl);
            default: break;
        }
        Account account = session(req);
        switch (path) {
            case "user/logout": case "user/info": case "user/job": case "user/company":
            case "invoice/verify": case "invoice/save": case "invoice/list":
            case "quota": case "quota/detail": case "order/pay": case "order/list":
            case "news/list": case "news/read": case "message/list":
                if (account == null) return fail(NO_SESSION, "请先登录");
                break;
            default: return null;
        }
        switch (path) {
            case "user/logout": return ok(null);
            case "user/info": return ok(userInfo(account));
            case "user/job": return selectJob(account, req);
            case "user/company": return editCompany(account, req);
            case "invoice/verify": return verify(account, req);
            case "invoice/save": return saveOrDelete(account, req);
            case "invoice/list": return invoices(account, req);
            case "quota": return quota(account);
            case "quota/detail": return quotaDetail(account);
            case "order/pay": return pay(account, req);
            case "order/list": return orders(account, req);
            case "news/list": return news(account, req);
            case "news/read": return readNews(account, req);
            default: return ok(account.profile.getAsJsonArray("messages"));
        }
    }

    // ---- account

    private Reply login(JsonObject req) {
        Account a = byPhone(str(req, "telephone"));
        if (a == null || !str(a.profile, "password").equals(str(req, "password"))) return fail(WRONG_LOGIN, "手机号或密码错误");
        return ok(loginData(a));
    }

    private Reply sendCode(JsonObject req) {
        String phone = str(req, "telephone");
        if (!phone.matches("1\\d{10}")) return fail(BAD_REQUEST, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + CODE_TTL_MS));
        System.out.println("[stub-server] SMS to " + phone + ": verification code " + code + " (valid 5 minutes)");
        return ok(null);
    }

    /** True once for the code last sent to the phone, while it is fresh. */
    private boolean takeCode(String phone, String code) {
        SmsCode c = smsCodes.get(phone);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    private Reply checkCode(JsonObject req) {
        String phone = str(req, "telephone");
        if (!takeCode(phone, str(req, "code"))) return fail(WRONG_CODE, "验证码错误或已过期");
        String id = hex(16);
        verifyIds.put(id, phone);
        JsonObject data = new JsonObject();
        data.addProperty("verify_id", id);
        return ok(data);
    }

    private Reply resetPassword(JsonObject req) {
        String password = str(req, "password");
        if (password.isEmpty()) return fail(BAD_REQUEST, "请输入密码");
        String phone = verifyIds.remove(str(req, "verify_id"));
        if (phone == null) return fail(WRONG_CODE, "验证已失效，请重新获取验证码");
        Account a = byPhone(phone);
        if (a == null) return fail(NOT_FOUND, "该手机号未注册");
        a.profile.addProperty("password", password);
        return ok(null);
    }

    /** Changes the phone of a known open id, or signs in (creating the account) by phone and code. */
    private Reply bindPhone(JsonObject req) {
        String phone = str(req, "telephone");
        String password = str(req, "password");
        if (!takeCode(phone, str(req, "code"))) return fail(WRONG_CODE, "验证码错误或已过期");
        Account owner = byPhone(phone);
        Account self = byOpenId(str(req, "open_id"));
        if (self != null) {
            if (owner != null && owner != self) return fail(PHONE_TAKEN, "该手机号已被绑定");
            self.profile.addProperty("telephone", phone);
            if (!password.isEmpty()) self.profile.addProperty("password", password);
            return ok(loginData(self));
        }
        if (owner != null) {
            if (!password.isEmpty() && !str(owner.profile, "password").equals(password)) return fail(WRONG_LOGIN, "手机号或密码错误");
            return ok(loginData(owner));
        }
        JsonObject p = new JsonObject();
        p.addProperty("open_id", str(req, "open_id").isEmpty() ? "o" + hex(8) : str(req, "open_id"));
        p.addProperty("telephone", phone);
        p.addProperty("password", password);
        p.addProperty("name", "");
        p.addProperty("create_time", now());
        p.addProperty("version_func", 1);
        p.add("company", new JsonObject());
        p.addProperty("quota", 0);
        p.add("quota_grants", new JsonArray());
        p.add("messages", new JsonArray());
        Account created = new Account(p);
        accounts.add(created);
        return ok(loginData(created));
    }

    private JsonObject loginData(Account a) {
        JsonObject data = new JsonObject();
        data.addProperty("open_id", str(a.profile, "open_id"));
        data.addProperty("version_func", num(a.profile, "version_func", 1));
        return data;
    }

    private JsonObject userInfo(Account a) {
        JsonObject p = a.profile;
        JsonObject info = new JsonObject();
        for (Map.Entry<String, JsonElement> e : obj(p, "company").entrySet()) info.add(e.getKey(), e.getValue());
        info.addProperty("id", accounts.indexOf(a) + 1);
        info.addProperty("name", str(p, "name"));
        info.addProperty("headimgurl", str(p, "headimgurl"));
        info.addProperty("telephone", str(p, "telephone"));
        info.addProperty("create_time", str(p, "create_time"));
        info.addProperty("is_bind", num(p, "is_bind", str(p, "telephone").isEmpty() ? 0 : 1));
        info.addProperty("quota", num(p, "quota", 0));
        info.addProperty("used", num(p, "used", 0));
        JsonObject job = jobPosition(num(p, "post_id", -1));
        if (job != null) {
            info.addProperty("post_id", num(job, "id", 0));
            info.addProperty("post_name", str(job, "name"));
        }
        if (p.has("team") && p.get("team").isJsonObject()) info.add("team_data", p.get("team"));
        return info;
    }

    private Reply selectJob(Account a, JsonObject req) {
        JsonObject job = jobPosition(num(req, "post_id", -1));
        if (job == null) return fail(BAD_REQUEST, "职位不存在");
        a.profile.addProperty("post_id", num(job, "id", 0));
        return ok(null);
    }

    private Reply editCompany(Account a, JsonObject req) {
        if (str(req, "company_name").isEmpty()) return fail(BAD_REQUEST, "请输入公司名称");
        JsonObject company = new JsonObject();
        for (String key : new String[]{"company_name", "tax_number", "address", "account_bank", "account_number", "company_phone"}) {
            company.addProperty(key, str(req, key));
        }
        a.profile.add("company", company);
        return ok(null);
    }

    // ---- invoices

    private Reply verify(Account a, JsonObject req) {
        String code = str(req, "fpdm"), number = str(req, "fphm"), date = str(req, "kprq");
        String amount = str(req, "je"), check = str(req, "jym");
        String qr = str(req, "content");
        if (!qr.isEmpty()) {
            // QR text: version,type,code,number,amount,date(yyyyMMdd),check code,...
            String[] parts = qr.split(",");
            if (parts.length < 7) return verifyFail("二维码无法识别", "请手动输入发票信息");
            code = parts[2];
            number = parts[3];
            amount = parts[4];
            date = parts[5];
            check = parts[6];
        }
        JsonObject entry = null;
        for (JsonObject e : issued.values()) {
            JsonObject inv = e.getAsJsonObject("invoice");
            if (str(inv, "fpdm").equals(code.trim()) && str(inv, "fphm").equals(number.trim())) entry = e;
        }
        if (entry == null) return verifyFail("查无此票", "请核对发票代码和发票号码");
        JsonObject inv = entry.getAsJsonObject("invoice");
        if (!digits(str(inv, "kprq")).equals(digits(date))) return verifyFail("开票日期不一致", "请核对开票日期");
        String jym = str(inv, "jym");
        boolean checkOk = check.trim().length() >= 6 && !jym.isEmpty() && jym.endsWith(check.trim());
        boolean amountOk = sameAmount(amount, str(inv, "je")) || sameAmount(amount, str(inv, "cjhj"));
        if (!checkOk && !amountOk) return verifyFail("发票信息不一致", "请核对校验码或金额");
        int quota = num(a.profile, "quota", 0);
        if (quota <= 0) return fail(NO_QUOTA, "查验额度不足");
        a.profile.addProperty("quota", quota - 1);
        a.profile.addProperty("used", num(a.profile, "used", 0) + 1);
        int id = num(inv, "id", 0);
        String time = now();
        a.checked.put(id, time);
        if (a.saved.containsKey(id)) a.saved.put(id, time);
        return ok(invoiceItem(a, id));
    }

    private Reply verifyFail(String msg, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("reason", msg);
        data.addProperty("message", message);
        return new Reply(VERIFY_FAILED, "查验失败", data);
    }

    private JsonObject invoiceItem(Account a, int id) {
        JsonObject entry = issued.get(id);
        JsonObject inv = entry.getAsJsonObject("invoice").deepCopy();
        String time = a.checked.get(id);
        inv.addProperty("create_time", time);
        inv.addProperty("user_name", str(a.profile, "name"));
        inv.addProperty("open_id", str(a.profile, "open_id"));
        inv.addProperty("is_save", a.saved.containsKey(id) ? 1 : 0);
        String type = str(inv, "fpzl");
        JsonObject company = obj(a.profile, "company");
        String buyer = inv.has("gfmc") ? str(inv, "gfmc") : str(inv, "gfdw");
        String buyerTax = inv.has("gfsbh") ? str(inv, "gfsbh") : str(inv, "gfhm");
        int sameCompany = buyer.equals(str(company, "company_name")) ? 1 : 0;
        int sameTax = buyerTax.equals(str(company, "tax_number")) ? 1 : 0;
        JsonObject item = new JsonObject();
        item.add("invoice", inv);
        JsonObject typeInfo = invoiceType(type);
        item.addProperty("is_einvoice", typeInfo != null && typeInfo.get("electronic").getAsBoolean() ? 1 : 0);
        item.addProperty("is_special", "01".equals(type) ? 1 : 0);
        item.addProperty("same_company", sameCompany);
        item.addProperty("same_tax", sameTax);
        item.addProperty("invoice_type", typeInfo == null ? "" : str(typeInfo, "name"));
        item.addProperty("message", sameCompany == 1 && sameTax == 1 ? "" : "购买方名称或税号与企业名片不一致");
        item.addProperty("message2", "Y".equals(str(inv, "zfbz")) ? "该发票已作废" : "");
        JsonArray details = new JsonArray();
        for (JsonElement d : entry.getAsJsonArray("detail")) {
            JsonObject row = d.getAsJsonObject().deepCopy();
            row.addProperty("invoice_id", String.valueOf(id));
            row.addProperty("create_time", time);
            details.add(row);
        }
        item.add("invoice_detail", details);
        return item;
    }

    private Reply saveOrDelete(Account a, JsonObject req) {
        int id = num(req, "invoice_id", -1);
        if (num(req, "is_save", 0) == 1) {
            if (!a.checked.containsKey(id)) return fail(NOT_FOUND, "请先查验该发票");
            a.saved.put(id, a.checked.get(id));
        } else if (a.saved.remove(id) == null) {
            return fail(NOT_FOUND, "该发票未保存");
        }
        return ok(null);
    }

    private Reply invoices(Account a, JsonObject req) {
        JsonObject order = obj(req, "order");
        String orderName = str(order, "order_name");
        int direction = Integer.signum(num(order, "order_value", 0));
        String dateFrom = str(req, "date_from"), dateTo = str(req, "date_to");
        String createFrom = str(req, "create_time_from"), createTo = str(req, "create_time_to");
        String types = str(req, "fplx");
        List<JsonObject> rows = new ArrayList<>();
        for (Integer id : a.saved.keySet()) {
            JsonObject item = invoiceItem(a, id);
            JsonObject inv = item.getAsJsonObject("invoice");
            String kprq = str(inv, "kprq"), created = str(inv, "create_time");
            if (!within(kprq, dateFrom, dateTo) || !within(created, createFrom, createTo)) continue;
            if (!types.isEmpty() && !(',' + types + ',').contains(',' + str(inv, "fpzl") + ',')) continue;
            rows.add(item);
        }
        String key = "kprq".equals(orderName) && direction != 0 ? "kprq" : "create_time";
        Comparator<JsonObject> byKey = Comparator.comparing(o -> str(o.getAsJsonObject("invoice"), key));
        rows.sort(direction > 0 ? byKey : byKey.reversed());
        JsonObject data = new JsonObject();
        data.addProperty("page", pages(rows.size(), req));
        data.add("invocie_list", page(rows, req));
        return ok(data);
    }

    // ---- quota and orders

    private Reply quota(Account a) {
        JsonObject data = new JsonObject();
        data.addProperty("quota", num(a.profile, "quota", 0));
        data.addProperty("used", num(a.profile, "used", 0));
        return ok(data);
    }

    private Reply quotaDetail(Account a) {
        String today = now().substring(0, 10);
        JsonArray months = new JsonArray();
        for (JsonElement e : a.profile.getAsJsonArray("quota_grants")) {
            JsonObject grant = e.getAsJsonObject().deepCopy();
            grant.addProperty("is_expire", str(grant, "quota_expire").compareTo(today) < 0 ? 1 : 0);
            months.add(grant);
        }
        JsonObject user = new JsonObject();
        user.addProperty("create_time", str(a.profile, "create_time"));
        JsonObject data = new JsonObject();
        data.add("months", months);
        data.add("user", user);
        return ok(data);
    }

    private Reply pay(Account a, JsonObject req) {
        JsonObject goods = null;
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            if (num(e.getAsJsonObject(), "id", 0) == num(req, "goods_id", -1)) goods = e.getAsJsonObject();
        }
        if (goods == null) return fail(NOT_FOUND, "商品不存在");
        String time = now();
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(++orderSeq));
        order.addProperty("order_number", digits(time) + String.format("%04d", orderSeq));
        order.addProperty("good_id", String.valueOf(num(goods, "id", 0)));
        order.addProperty("price", str(goods, "price"));
        order.addProperty("create_time", time);
        order.addProperty("pay_success", 0);
        a.orders.add(order);
        JsonObject pay = seed.getAsJsonObject("pay");
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", str(pay, "app_id"));
        fields.put("partnerid", str(pay, "partner_id"));
        fields.put("prepayid", "wx" + hex(14));
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", hex(16));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) signed.append(f.getKey()).append('=').append(f.getValue()).append('&');
        signed.append("key=").append(str(pay, "key"));
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> f : fields.entrySet()) data.addProperty(f.getKey(), f.getValue());
        data.addProperty("sign", md5(signed.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase());
        return ok(data);
    }

    private Reply orders(Account a, JsonObject req) {
        List<JsonObject> rows = new ArrayList<>(a.orders);
        java.util.Collections.reverse(rows);
        JsonObject data = new JsonObject();
        data.addProperty("page", pages(rows.size(), req));
        data.add("result", page(rows, req));
        return ok(data);
    }

    // ---- news, update

    private Reply news(Account a, JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        int unread = 0;
        for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            boolean read = a.readNews.contains(num(item, "id", 0));
            item.addProperty("is_read", read ? 1 : 0);
            if (!read) unread++;
            rows.add(item);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("count", unread);
        data.add("information", page(rows, req));
        return ok(data);
    }

    private Reply readNews(Account a, JsonObject req) {
        int id = num(req, "information_id", -1);
        for (JsonElement e : seed.getAsJsonArray("news")) {
            if (num(e.getAsJsonObject(), "id", 0) == id) {
                a.readNews.add(id);
                return ok(null);
            }
        }
        return fail(NOT_FOUND, "消息不存在");
    }

    private Reply update(String baseUrl) {
        JsonObject update = seed.getAsJsonObject("update");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"create_time", "version_name", "info"}) data.addProperty(key, str(update, key));
        data.addProperty("version_code", num(update, "version_code", 0));
        data.addProperty("url", baseUrl + "download/" + str(update, "file_name"));
        data.addProperty("md5", md5(download(str(update, "file_name"))));
        return ok(data);
    }

    // ---- helpers

    private Account session(JsonObject req) {
        String openId = str(req, "open_id");
        return openId.isEmpty() ? null : byOpenId(openId);
    }

    private Account byOpenId(String openId) {
        for (Account a : accounts) if (!openId.isEmpty() && str(a.profile, "open_id").equals(openId)) return a;
        return null;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts) if (!phone.isEmpty() && str(a.profile, "telephone").equals(phone)) return a;
        return null;
    }

    private JsonObject jobPosition(int id) {
        for (JsonElement e : seed.getAsJsonArray("job_positions")) if (num(e.getAsJsonObject(), "id", 0) == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject invoiceType(String fplx) {
        for (JsonElement e : seed.getAsJsonArray("invoice_types")) if (str(e.getAsJsonObject(), "fplx").equals(fplx)) return e.getAsJsonObject();
        return null;
    }

    private static int pageSize(JsonObject req) {
        return Math.max(1, num(req, "page_size", 10));
    }

    private static int pages(int rows, JsonObject req) {
        return (rows + pageSize(req) - 1) / pageSize(req);
    }

    private static JsonArray page(List<JsonObject> rows, JsonObject req) {
        int size = pageSize(req);
        int from = (Math.max(1, num(req, "page_num", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) out.add(rows.get(i));
        return out;
    }

    /** Date (or date-time) within from..to, comparing yyyy-MM-dd; an empty bound is open. */
    private static boolean within(String value, String from, String to) {
        String day = value.length() >= 10 ? value.substring(0, 10) : value;
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    private static boolean sameAmount(String a, String b) {
        try {
            return !a.trim().isEmpty() && !b.isEmpty() && new BigDecimal(a.trim()).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key, int fallback) {
        try {
            return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Reply ok(Object data) {
        return new Reply(OK, "ok", data);
    }

    private static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }
}
