// Stand-in for the app's server: reads /api/<module>/<action> as an operation on a table and does it.
package itopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static itopserver.Store.norm;
import static itopserver.Store.num;
import static itopserver.Store.str;

class Api {
    static class Req {
        final String module, action;
        final Map<String, String> form = new LinkedHashMap<>();
        byte[] file;
        String fileName, token, newToken;
        JsonObject user;

        Req(String module, String action) {
            this.module = module;
            this.action = action;
        }

        String get(String... keys) {
            for (String k : keys) for (Map.Entry<String, String> e : form.entrySet())
                if (norm(e.getKey()).equals(norm(k)) && !e.getValue().isEmpty()) return e.getValue();
            return null;
        }
    }

    static class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** Modules read as tables: table=module,module,... */
    private static final Map<String, String> TABLES = new HashMap<>();
    /** Paths that need their own operation: path op [table] [key=value defaults]. */
    private static final Map<String, String[]> SPECIAL = new HashMap<>();
    /** The fields a work's, case's or headline's 分享 sends, each with the share field it is sent as. */
    private static final String[][] SHARE = {{"title", "share_title"}, {"description", "share_description"}, {"url", "share_url"}, {"cover_img", "share_img"}};
    /** Keys a request never writes: ids, secrets, and what only payment or review may change. */
    private static final Set<String> SKIP = new HashSet<>(Arrays.asList("id", "userid", "password", "token", "pageindex",
            "pagecount", "paystatus", "kind", "isvip", "service", "usertype", "certificationstatus", "logincount"));

    static {
        for (String line : new String[]{
                "user=user,users,by,guest,im,registration",
                "article=article,headline,headlines,hot,recommend,focus,personal,promote,synthesize,global,redesign,commend,top,commended",
                "product=product,make,form,work,works,opus,draft,production,preview,new,use,card,release,detail,get,shelf",
                "tag=tag,tags,trade,industry,good,channel,images,menu,home",
                "advertisement=advertisement,advertisements,banner,ads", "publicorder=public,red,mass,promotion",
                "order=order,pay,payment,balance,param,consumption,transaction,service,retailers,earnings,wallet,withdrawal,withdraw,auth", "proorder=proorder,pro",
                "comment=comment", "resource=resource", "material=material,image,animation", "case=case,demandcase",
                "demand=demand,requirement,bid,complete,platform,cooperation,provider,project,check",
                "designer=designer,designers,enterprise,marketing,marketer,ruzhu,market,experience,apply",
                "message=message,news,system,read", "video=video,audio", "prize=prize,winning,verification",
                "activity=activity,all,commerce", "area=areas,some,city", "feedback=feedback", "bank=bank",
                "statistics=statistics,stats,event,browse,page,viewer,view,visit,record,exposure,content,leave"})
            for (String m : line.substring(line.indexOf('=') + 1).split(",")) TABLES.put(m, line.substring(0, line.indexOf('=')));
        for (String line : new String[]{
                "user/login login", "user/phonecodelogin codelogin", "user/wechatlogin wxlogin", "user/bindphone bindphone",
                "user/register register", "wechat/bind wxbind", "bind/forcewechat wxbind", "wechat/unbind wxunbind", "password/reset reset", "user/heartbeat heartbeat", "phone/change changephone",
                "phone/modify changephone", "phone/checkcode checkcode", "phone/verifycode checkcode", "sms/verifycode checkcode",
                "user/getinfo userinfo", "user/info me", "user/getlogininfo me", "login/info me", "user/homepage me", "guest/info me",
                "realname/authenticationstatus me", "ali/account me", "wallet/myalipayaccount me",
                "user/update profile", "user/updateinfo profile", "user/modifyinfo profile", "user/modifyfield profile",
                "edit/savedata profile", "interest/savetags profile", "real/nameauth profile certification_status=1",
                "ali/bindaccount alipay", "alipay/update alipay", "wallet/bindalipayaccount alipay", "head/updateimage headimage",
                "user/getwallet wallet", "user/wallet wallet", "user/getuserwallet wallet", "payment/allprofit wallet",
                "wallet/allprofit wallet", "wallet/info wallet", "auth/getuserwalletpagelist walletlist",
                "wallet/tixian withdraw order kind=withdraw", "wallet/applycashwithdrawal withdraw order kind=withdraw",
                "withdrawal/apply withdraw order kind=withdraw",
                "user/articlelist list article mine", "user/headlines list article", "user/templatelist list product is_publish=1 publish_type=2",
                "user/products list product mine", "user/resourcelist list resource", "user/bankcards list bank mine",
                "user/likelist likes", "like/list liked", "praise/list liked", "list/follow follows", "focused/designers follows",
                "fans/list fans", "focused/fanslist fans", "article/follow praise article", "headline/issue issue",
                "release/update issue", "make/now copy product", "draft/copy copy product", "new/getworkid copy product",
                "work/editid copy product", "use/free copy product", "draft/list list product mine",
                "make/getlist list product is_publish=1 publish_type=2", "form/searchwork formworks product is_publish=1 publish_type=2",
                "trade/gettags list tag tag_type=3", "trade/taglist list tag tag_type=3", "image/taglist list tag", "animation/taglist list tag", "collection/click flip product",
                "collection/use track", "exposure/collect track", "card/listcollect mycollect product",
                "collection/mylist mycollect", "work/mylist mywork", "work/update workupdate", "count/article countarticle",
                "case/detail casedetail", "case/save casesave", "material/gettype list materialtype", "order/list orders",
                "material/add addmaterial material", "images/gettaglist list tag tag_type=5", "card/deletecollect uncollect product", "card/listmine cards", "resource/infogetuserpagelist list resource mine", "pro/orderpagelist list proorder mine", "pro/ordercount procount", "proorder/count procount", "proorder/pagelist marketed proorder",
                "proorder/setstatus prostatus", "pro/orderupdatestatus prostatus", "proorder/remove proremove", "promotion/updateorder proedit", "promotion/screening screening", "check/complete prostatus", "order/updatestatus prostatus", "order/getdetail prodetail", "marketing/userlist marketers user user_type=3", "channel/gettaglist list tag tag_type=6", "resource/infogetfavlist resourcefav",
                "card/deletemine delete product", "public/orderearnings encrypted", "public/orderlottery encrypted",
                "red/receiveenvelope encrypted", "earnings/share encrypted", "earnings/read encrypted", "earnings/report encrypted",
                "order/pay pay", "order/payment pay", "balance/pay pay", "param/pay pay", "order/recharge pay order kind=recharge",
                "pay/createorder pay", "service/createorder pay", "product/buy pay", "work/pay pay", "material/buy buyone",
                "material/buyone buyone", "material/purchase pay", "promotion/addorder add proorder", "product/getpayorderno detail order",
                "red/envelopelist list article", "public/orderlist list publicorder pay_status=1 public_order_status=6 show=1", "system/version detail version", "video/info videoinfo",
                "file/uploadname uploadname", "article/click bump article browse_count", "view/count bump product browse_count", "browse/start bump video browse_count", "article/updateclick bump article browse_count",
                "article/forward bump article transmit_count", "order/cancel cancelorder",
                "public/orderrefund refund publicorder", "user/follow follow user",
                "earnings/records list order kind=income", "commend/submit update article commend=1",
                "top/setsubmit update article commend=1", "commended/sendpro update product commend=1",
                "shelf/on update demand show=1", "shelf/off update demand show=0", "have/checkservice service",
                "order/evaluate add evaluation", "enterprise/evaluate add evaluation", "provider/evaluate add evaluation",
                "demand/evaluate add evaluation", "designer/evaluation list evaluation", "designer/evaluations list evaluation",
                "designer/evaluationlist list evaluation", "enterprise/evaluation list evaluation",
                "enterprise/evaluations list evaluation", "enterprise/evaluationlist list evaluation",
                "preview/get preview", "preview/preview preview", "production/getpreview preview",
                "registration/uploadid profile", "works/upload add delivery", "works/list list delivery",
                "works/filelist list delivery", "promotion/uploadresult proresult promotionresult", "system/news news message",
                "read/mark update message is_read=true", "article/checkstatus checkstatus article", "article/deletework delete article",
                "product/deletework delete product", "demand/deletecase delete case", "designer/deleteorder delete order",
                "material/detailalt detail material", "material/query detail material", "material/use track",
                "shelf/offdemand update demand show=0", "product/get detail product", "article/commentlist commentarray comment", "demandcase/get casedetail case", "demandcase/detail casedetail case", "demand/casedetail casedetail case",
                "product/countmenu unknown", "product/shoppinggetallactivitylist list activity mine",
                "product/shoppinggetallorderlist shoporders commerceorder", "retailers/myorderlist list commerceorder mine",
                "retailers/myorderdetail entity commerceorder", "commerce/orderdetail entity commerceorder",
                "retailers/myorderupdatestate orderstate commerceorder", "retailers/myorderdelete orderdelete commerceorder",
                "commerce/modifyorder modifyorder commerceorder", "all/getactivitylist list activity mine",
                "prize/mylist list winning mine", "prize/receive receive winning", "verification/management verifications winning",
                "verification/prize verify winning", "winning/prizelist list lottery mine", "city/select cities area", "hot/cities hotcities area", "areas/get areas area", "leave/info list lead",
                "red/packetpromotiondataleaving list lead", "mass/promotionlist list publicorder mine", "news/list list message mine",
                "material/imagelist list material mine materialType=1",
                "material/animationlist list material mine materialType=2",
                "focus/articlelist list article Follow=true", "recommend/articlelist recommend", "detail/publish draft product", "im/userinfo imuser user",
                "message/list conversation chat", "message/send add chat", "article/detail articledetail article", "product/detail productdetail product", "product/getdetail productdetail product",
                "designer/detail designerpage user", "designer/templatelist list product is_publish=1 publish_type=2", "designer/caselist list case", "demand/caselist list case", "demand/detail demanddetail demand", "demand/details demanddetail demand", "project/details demanddetail demand", "bid/cancel bidcancel demand", "order/details demanddetail demand", "enterprise/demandlist list demand mine",
                "designer/demandlist designerdemands demand",
                "sms/getcode sendcode", "sms/send sendcode", "sms/sendcode sendcode", "sms/code sendcode", "code/send sendcode"})
            SPECIAL.put(line.substring(0, line.indexOf(' ')), line.substring(line.indexOf(' ') + 1).split(" "));
    }

    private final ApiServer server;
    private final Store db;
    /** Article ids the recommend feed has served, by device. */
    private final Map<String, Set<String>> served = new HashMap<>();
    /** The IM password of each user id, made at its first login and kept for the run, as the IM stand-in keeps it. */
    private static final Map<Long, String> IM_PASSWORDS = new java.util.concurrent.ConcurrentHashMap<>();

    Api(ApiServer server) {
        this.server = server;
        this.db = server.db;
    }

    static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        o.addProperty("remark", "");
        o.add("extend", null);
        return o;
    }

    JsonObject call(Req q) {
        try {
            return envelope(200, "", dispatch(q));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), f.data);
        }
    }

    /** The operation an action names, when no special entry gives it. */
    static String op(String m, String a, boolean paged) {
        String s = m + "/" + a;
        boolean list = paged || a.matches(".*(list|page|search|records).*");
        if (a.contains("upload")) return "upload";
        if (!list && s.contains("follow")) return s.matches(".*(unfollow|cancel).*") ? "unfollow" : "follow";
        if (!list && s.contains("praise")) return s.contains("cancel") ? "unpraise" : "praise";
        if (!list && s.contains("collect")) return s.matches(".*(cancel|delete).*") ? "uncollect" : "collect";
        if (s.contains("comment")) return a.matches(".*(add|submit|publish)|comment") ? "addcomment" : "comments";
        if ("statistics".equals(TABLES.get(m)) || a.matches(".*(statistics|track|tracking|close)")) return "track";
        if (a.matches(".*(delete|del|remove)")) return "delete";
        if (list || a.matches("get|list.*|.*(tags|cities|menu|areas|select)")) return "list";
        if (a.matches(".*(update|edit|modify|set|change|show|accept|handle|finish|refund|cancel).*")) return "update";
        if (a.matches(".*(add|create|save|publish|issue|apply|entry|send).*")) return "add";
        if (a.matches(".*(detail|details|info|byid|.get)")) return "detail";
        return null;
    }

    private JsonElement dispatch(Req q) {
        String[] spec = SPECIAL.get(q.module + "/" + q.action);
        String op = spec != null ? spec[0] : op(q.module, q.action, q.form.containsKey("PageIndex"));
        String table = spec != null && spec.length > 1 && !spec[1].contains("=") && !spec[1].equals("mine") ? spec[1] : TABLES.get(q.module);
        Map<String, String> dflt = new LinkedHashMap<>();
        boolean mine = q.action.startsWith("my") || q.action.contains("mylist") || "order".equals(table) || "bank".equals(table)
                || "publicorder".equals(table) && q.get("Public_order_status") != null;
        if (spec != null) for (String s : spec) {
            if (s.contains("=")) dflt.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
            mine |= s.equals("mine");
        }
        if (op == null) throw new Fail(500, "unknown api");
        switch (op) {
            case "login": return login(q, q.get("username", "phone"), q.get("password") == null ? "\0" : q.get("password"));
            case "codelogin": checkCode(q.get("phone"), q.get("phoneCode")); return login(q, q.get("phone"), null);
            case "wxlogin": { // the auth code stands for the WeChat identity: the user holding it logs in, else its key to bind
                JsonObject holder = find("user", "wechat", q.get("code"));
                if (holder == null) throw new Fail(201, "请先绑定手机号", new com.google.gson.JsonPrimitive(q.get("code")));
                return login(q, str(holder, "phone"), null);
            }
            case "bindphone": {
                checkCode(q.get("phone"), q.get("phoneCode"));
                if (userByPhone(q.get("phone")) == null) {
                    JsonObject u = new JsonObject();
                    u.addProperty("phone", q.get("phone"));
                    u.addProperty("nickname", q.get("phone"));
                    u.addProperty("user_type", 0);
                    u.addProperty("number", newNumber());
                    db.insert("user", u);
                }
                if (q.get("cacheKey") != null && !q.get("cacheKey").equals("null")) userByPhone(q.get("phone")).addProperty("wechat", q.get("cacheKey"));
                return login(q, q.get("phone"), null);
            }
            case "register": return register(q);
            case "reset": return reset(q);
            case "sendcode":
                if (q.get("number", "phone") == null) throw new Fail(500, "手机号不能为空");
                server.newCode(q.get("number", "phone"));
                return null;
            case "checkcode": checkCode(q.get("Phone", "number"), q.get("Phone_code", "phoneCode")); return null;
            case "heartbeat": if (q.user == null) throw new Fail(403, "账号已下线"); return null;
            case "encrypted": throw new Fail(500, "加密领取在本地服务中不可用");
            case "track": return track(q, "statistics");
            case "bump": return bump(q, table, spec[2]);
            case "upload": return upload(q);
            case "uploadname": return uploadName();
            case "videoinfo": return videoInfo(q);
            case "recommend": return recommend(q);
            case "userinfo": return userInfo(q);
            case "preview": {
                JsonObject p = db.byId("product", q.get("id"));
                if (p == null) throw new Fail(500, "作品不存在");
                JsonObject d = new JsonObject();
                d.addProperty("url", server.baseUrl() + "/pages/h5/view.html?appId=" + str(p, "id"));
                return d;
            }
        }
        JsonObject me = op.matches("list|detail|me|checkstatus|comments|commentarray|follows|fans|likes|articledetail|productdetail|designerpage|demanddetail|cities|formworks") ? q.user : need(q);
        switch (op) {
            case "me": return loginMsg(me == null ? need(q) : me, q.token);
            case "profile": return profile(q, me, dflt);
            case "headimage": { String url = upload(q).getAsString(); me.addProperty("head_img", url); return new com.google.gson.JsonPrimitive(url); }
            case "changephone": return changePhone(q, me);
            case "wxbind": { // a WeChat identity held by another user answers 400, unless the bind is forced
                JsonObject holder = find("user", "wechat", q.get("code"));
                if (holder != null && holder != me && !"true".equals(q.get("is_force"))) throw new Fail(400, "该微信已绑定其他账号");
                if (holder != null) holder.remove("wechat");
                me.addProperty("wechat", q.get("code"));
                return loginMsg(me, q.token);
            }
            case "wxunbind": me.remove("wechat"); return null;
            case "bidcancel": { // the calling designer leaves the demand's bidders
                JsonObject r = db.byId("demand", q.get("id"));
                JsonArray bidders = r == null || !r.has("designer_list") ? new JsonArray() : r.getAsJsonArray("designer_list"), left = new JsonArray();
                for (JsonElement d : bidders) if (num(d.getAsJsonObject(), "designer_id") != num(me, "id")) left.add(d);
                if (left.size() == bidders.size()) throw new Fail(500, "未参与该竞标");
                r.add("designer_list", left);
                return null;
            }
            case "alipay": me.addProperty("alipay_account", q.get("aliac", "alipay_account")); return null;
            case "wallet": return wallet(me);
            case "service": return new com.google.gson.JsonPrimitive(paid(me, q.get("serviceType", "Service_type")));
            case "pay": return pay(q, me, dflt);
            case "withdraw": return withdraw(q, me, dflt);
            case "follow": case "unfollow": return follow(q, me, table, op.equals("follow"));
            case "praise": case "unpraise": return toggle(q, me, "praise", target(q, table), op.equals("praise"));
            case "collect": case "uncollect": return toggle(q, me, "collection", target(q, table), op.equals("collect"));
            case "flip": { // collects, or takes back a collection already made
                String[] t = target(q, table);
                return toggle(q, me, "collection", t, relation("collection", (long) num(me, "id"), t[0], (long) Double.parseDouble(t[1])) == null);
            }
            case "likes": { // the likes of the user asked (a user page's 喜欢 tab), else mine
                JsonObject u = q.get("user_id") == null ? need(q) : db.byId("user", q.get("user_id"));
                if (u == null) throw new Fail(500, "用户不存在");
                return relationList(q, u, "praise", null);
            }
            case "liked": return liked(q, me);
            case "news": return news(me);
            case "imuser": { // the IM user named, with the caller's follow both ways
                String im = q.get("im_username");
                JsonObject u = im == null ? null : db.byId("user", im.replaceFirst("^itop", ""));
                if (u == null) throw new Fail(500, "用户不存在");
                JsonObject v = viewAs("user", u, me);
                v.addProperty("is_fans", follows((long) num(u, "id"), num(me, "id")));
                return v;
            }
            case "conversation": return conversation(q, me);
            case "mycollect": return relationList(q, me, "collection", spec != null && spec.length > 1 ? spec[1] : null);
            case "follows": case "fans": return follows(q, me, op.equals("fans"));
            case "addcomment": return addComment(q, me, table);
            case "comments": return comments(q, me);
            case "commentarray": { // the older detail screens read one page of comments as a plain array, the replies after their comment
                JsonArray out = new JsonArray();
                for (JsonElement e : comments(q, me).getAsJsonObject().getAsJsonArray("rows")) {
                    JsonObject c = e.getAsJsonObject();
                    out.add(c);
                    for (JsonElement reply : (JsonArray) c.remove("replys")) out.add(reply);
                }
                return out;
            }
            case "issue": return issue(q, me);
            case "copy": return copy(q, me);
            case "checkstatus": return checkStatus(q, table);
            case "articledetail": return articleDetail(q);
            case "productdetail": { // a work flat, as its settings read it, and again under "product", as the editor, card share and preview read it
                JsonObject d = (JsonObject) detail(q, table);
                long sold = 0; // its paid orders, as the designer page counts sales; the preview's 详情 reads each figure, 0 where the work has none
                for (JsonObject o : db.table("order")) if (num(o, "pay_status") == 1 && num(o, "order_type") != 1 && str(o, "target_id").equals(str(d, "id"))) sold++;
                if (!d.has("sale_count")) d.addProperty("sale_count", sold);
                for (String k : new String[]{"browse_count", "comment_count", "image_area", "font_area", "animation_area", "other_area"}) if (!d.has(k)) d.addProperty(k, 0);
                d.addProperty("designer_follow", d.has("is_follow") && d.get("is_follow").getAsBoolean()); // the follow mark reads it, as a case's
                d.add("product", d.deepCopy());
                return d;
            }
            case "designerpage": return designerPage(q);
            case "demanddetail": return demandDetail(q);
            case "designerdemands": return designerDemands(q, me);
            case "draft": { // a draft of mine, as the publish screen reads it
                JsonObject d = new JsonObject();
                d.add("product", view(table, own(q, me, table, q.get("id", "Id"))));
                return d;
            }
            case "procount": return proCount(me, q.module.equals("proorder") ? "markting_id" : "user_id");
            case "marketed": // 订单管理: the orders whose marketer I am, less those I removed
                dflt.put("markting_id", str(me, "id"));
                dflt.put("markting_removed", "false");
                return list(q, table, dflt, false);
            case "prostatus": return proStatus(q, me);
            case "proresult": { // 上传推广结果: the order's marketer stores the result of one in promotion (5), which then awaits 验收 (7)
                JsonObject o = find("proorder", "order_no", q.get("Order_no"));
                if (o == null || num(o, "markting_id") != num(me, "id")) throw new Fail(500, "无权操作");
                if (num(o, "pro_order_status") != 5) throw new Fail(500, "订单状态已改变");
                o.addProperty("pro_order_status", 7);
                return view(table, add(q, me, table, dflt));
            }
            case "proedit": { // the buyer's 编辑 of his refused, expired or cancelled order (2, 3, 4) sends it again, as 提交 adds one
                JsonObject r = own(q, me, "proorder", q.get("Id"));
                if (!str(r, "pro_order_status").matches("2|3|4")) throw new Fail(500, "订单状态已改变");
                Store.assign(r, q.form, SKIP);
                return view("proorder", proOrder(r));
            }
            case "proremove": { // the marketer's 删除 of an ended order takes it off his 订单管理; the buyer keeps it
                JsonObject r = db.byId("proorder", q.get("id"));
                if (r == null || num(r, "markting_id") != num(me, "id")) throw new Fail(500, "无权操作");
                if (!str(r, "pro_order_status").matches("2|3|4|6|8|1[1-4]")) throw new Fail(500, "订单状态已改变");
                r.addProperty("markting_removed", true);
                return null;
            }
            case "screening": return screening();
            case "prodetail": return proDetail(q, me);
            case "marketers": return marketers(q, dflt);
            case "resourcefav": return relationList(q, me, "2".equals(q.get("Action_type")) ? "contact" : "collection", "resource");
            case "shoporders": return shopOrders(q, me);
            case "entity": return entity(q, me);
            case "orderstate": case "orderdelete": return orderChange(q, me, op.equals("orderdelete"));
            case "modifyorder": { // the buyer's change; the amount follows the count at the order's own price, as the screen shows it, or at the activity's where the order has none
                JsonObject o = own(q, me, "commerceorder", q.get("Id", "id")), a = db.byId("activity", str(o, "activity_id"));
                if (a == null) q.form.remove("ProductPropertyJson"); // no options come to choose from: the order keeps its own
                update(q, me, "commerceorder", dflt);
                o.addProperty("amount", num(str(o, "price").isEmpty() && a != null ? a : o, "price") * num(o, "number"));
                return view("commerceorder", o);
            }
            case "receive": return receive(q, me);
            case "verifications": return verifications(q, me);
            case "verify": return verify(q, me);
            case "cities": return cities();
            case "hotcities": return hotCities();
            case "areas": return areas();
            case "formworks": return formWorks(q, dflt);
            case "mywork": return myWorks(q, me);
            case "workupdate": return updateWork(q, me);
            case "countarticle": return countArticle(q);
            case "cards": return cards(q, dflt);
            case "casedetail": return caseDetail(q);
            case "casesave": { // a new case starts at price 0, unviewed, with its page (which 分享 sends) and passed, as a server with no reviewer fills it (the add form sends only its words)
                if (q.get("Id", "id") != null) return update(q, me, "case", dflt);
                JsonObject c = add(q, me, "case", dflt);
                if (!c.has("price")) c.addProperty("price", 0);
                if (!c.has("browse_count")) c.addProperty("browse_count", 0);
                if (!c.has("url")) c.addProperty("url", "/pages/h5/view.html?appId=c" + str(c, "id"));
                c.addProperty("check_status", 2);
                return view("case", c);
            }
            case "buyone": return buyOne(q, me);
            case "addmaterial": { // a material is of the type (1 image, 2 animation) of the style chosen
                JsonObject style = db.byId("tag", q.get("TagId"));
                if (style == null || !style.has("material_type")) throw new Fail(500, "请选择风格");
                dflt.put("material_type", str(style, "material_type"));
                return view("material", add(q, me, "material", dflt));
            }
            case "walletlist": return walletList(q, me);
            case "orders": return orders(q, me);
            case "cancelorder": return cancelOrder(q, me);
        }
        if (table == null) throw new Fail(500, "unknown api");
        // 我的推广 (User_id) and the older management's status tabs ask the order list for the caller's own orders, paid or not.
        if (table.equals("publicorder") && q.user != null && (str(q.user, "id").equals(q.get("User_id")) || q.form.containsKey("Public_order_status"))) {
            dflt.clear();
            mine = true;
        }
        switch (op) {
            case "list": return counted(table, list(q, table, dflt, mine), mine ? db.query(table, mineOnly(q), dflt) : null);
            case "detail": return detail(q, table);
            case "add":
                if (q.action.equals("entry")) checkCode(q.get("Phone"), q.get("Phone_code")); // 企业入驻 sends the code its phone was sent
                return view(table, add(q, me, table, dflt));
            case "update": return update(q, me, table, dflt);
            case "delete": return delete(q, me, table);
            case "refund": {
                // An unpaid order is cancelled (已取消); a paid one waits for its refund (退款中).
                JsonObject r = own(q, me, table, q.get("Id", "id"));
                r.addProperty("public_order_status", num(r, "pay_status") == 1 ? 8 : 2);
                return view(table, r);
            }
        }
        throw new Fail(500, "unknown api");
    }

    // ---- sessions, accounts, codes

    private JsonObject need(Req q) {
        if (q.user == null) throw new Fail(401, "您未登录不能使用该接口");
        return q.user;
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(server.smsCodes.get(phone))) throw new Fail(500, "验证码错误");
    }

    private JsonObject userByPhone(String phone) {
        if (phone == null) return null;
        for (JsonObject u : db.table("user"))
            if (phone.equals(str(u, "phone")) || phone.equals(str(u, "username"))) return u;
        return null;
    }

    private JsonElement login(Req q, String phone, String password) {
        JsonObject u = userByPhone(phone);
        if (u == null) throw new Fail(500, "用户不存在，请先注册");
        if (password != null && !password.equals(str(u, "password"))) throw new Fail(500, "账号或密码错误");
        q.newToken = q.token = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(q.token, (long) num(u, "id"));
        JsonObject msg = loginMsg(u, q.token);
        u.addProperty("login_count", (long) num(u, "login_count") + 1);
        return msg;
    }

    private JsonElement register(Req q) {
        String phone = q.get("phone", "username");
        checkCode(phone, q.get("phone_code", "phoneCode"));
        if (userByPhone(phone) != null) throw new Fail(500, "该手机号已注册");
        if (q.get("password") == null) throw new Fail(500, "密码不能为空");
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("password", q.get("password"));
        u.addProperty("nickname", q.get("name", "username") != null ? q.get("name", "username") : phone);
        u.addProperty("user_type", 0);
        u.addProperty("login_count", 0);
        u.addProperty("number", newNumber());
        return view("user", db.insert("user", u));
    }

    /** A new account's iTOP创意号: one past the highest held. */
    private String newNumber() {
        long max = 100000;
        for (JsonObject u : db.table("user")) max = Math.max(max, (long) num(u, "number"));
        return String.valueOf(max + 1);
    }

    private JsonElement reset(Req q) {
        JsonObject u = userByPhone(q.get("username", "phone"));
        checkCode(q.get("username", "phone"), q.get("phoneCode", "phone_code"));
        if (u == null) throw new Fail(500, "用户不存在");
        u.addProperty("password", q.get("newPassword", "password"));
        return null;
    }

    private JsonElement changePhone(Req q, JsonObject me) {
        checkCode(str(me, "phone"), q.get("oldPhoneCode"));
        checkCode(q.get("newPhone"), q.get("newPhoneCode"));
        if (userByPhone(q.get("newPhone")) != null) throw new Fail(500, "该手机号已注册");
        me.addProperty("phone", q.get("newPhone"));
        return null;
    }

    /** The login data the app keeps as login_message. */
    private JsonObject loginMsg(JsonObject u, String token) {
        long id = (long) num(u, "id");
        JsonObject m = view("user", u), info = new JsonObject(), other = new JsonObject(), ops = new JsonObject();
        m.addProperty("token", token);
        m.addProperty("im_username", "itop" + id);
        m.addProperty("im_password", IM_PASSWORDS.computeIfAbsent(id, k -> UUID.randomUUID().toString().substring(0, 12)));
        m.addProperty("login_count", (long) num(u, "login_count"));
        m.addProperty("user_type", (long) num(u, "user_type"));
        m.addProperty("is_vip", str(u, "is_vip").matches("true|1"));
        m.addProperty("username", str(u, "phone")); // the user name is the phone number
        m.addProperty("is_bind_wechat", u.has("wechat"));
        JsonObject wx = new JsonObject();
        wx.addProperty("nickname", str(u, "wechat"));
        if (u.has("wechat")) m.add("wx_user_info", wx);
        info.addProperty("user_id", id);
        for (String k : new String[]{"nickname", "name", "number", "head_img", "introduction", "sex", "province", "city", "career", "interest_tag_id"})
            if (u.has(k)) info.add(k, u.get(k));
        info.addProperty("certification_status", (long) num(u, "certification_status"));
        info.add("price", wallet(u).get("balance"));
        info.addProperty("material_coupon_price", num(u, "material_coupon_price"));
        other.addProperty("name", str(u, "company"));
        other.addProperty("credit_code", str(u, "credit_code"));
        ops.addProperty("follow_count", count("follow", "user_id", id));
        ops.addProperty("message_count", count("message", "user_id", id));
        m.add("user_info", info);
        m.add("other_info", other);
        m.add("user_operation", ops);
        m.addProperty("fans_total", String.valueOf(count("follow", "target_id", id)));
        long praise = 0;
        for (JsonObject a : db.table("article")) if (num(a, "user_id") == id) praise += (long) num(a, "praise_count");
        m.addProperty("praise_total", String.valueOf(praise));
        if (!u.has("service")) m.add("service", new JsonArray());
        return m;
    }

    /** The asked user's page header (user_id), or the caller's login data when none is asked. */
    private JsonElement userInfo(Req q) {
        JsonObject u = q.get("user_id") == null ? need(q) : db.byId("user", q.get("user_id"));
        if (u == null) throw new Fail(500, "用户不存在");
        long id = (long) num(u, "id");
        JsonObject v = q.get("user_id") == null ? loginMsg(u, q.token) : viewAs("user", u, q.user);
        v.addProperty("follow_total", String.valueOf(count("follow", "user_id", id)));
        v.addProperty("fans_total", String.valueOf(count("follow", "target_id", id)));
        return v;
    }

    private JsonElement profile(Req q, JsonObject me, Map<String, String> dflt) {
        Set<String> skip = new HashSet<>(SKIP);
        skip.add("phone");
        skip.add("phonecode");
        Store.assign(me, q.form, skip);
        Store.assign(me, dflt, new HashSet<String>()); // what the path itself sets, e.g. a real-name review pending (1)
        return view("user", me);
    }

    // ---- money: orders stay unpaid, the wallet sums the stored orders and subsidies

    private JsonObject wallet(JsonObject u) {
        double recharged = 0, income = 0, yesterday = 0, withdrawn = 0, spent = 0, publicOrders = 0;
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - 86400000L));
        for (JsonObject o : db.table("order")) {
            // A withdrawal holds its amount from the application on.
            if (num(o, "user_id") != num(u, "id") || num(o, "pay_status") != 1 && !str(o, "kind").equals("withdraw")) continue;
            double p = num(o, "price");
            switch (str(o, "kind")) {
                case "recharge": recharged += p; break;
                case "income": income += p; if (str(o, "create_datetime").startsWith(day)) yesterday += p; break;
                case "withdraw": withdrawn += p; break;
                case "publicorder": publicOrders += p; spent += p; break;
                default: if (str(o, "pay_type").equals("balance")) spent += p;
            }
        }
        // A subsidy granted is a row of its own, kept apart from the balance; paying by it ends unpaid, so all of it stays available.
        double subsidy = 0;
        for (JsonObject s : db.table("subsidy")) if (num(s, "user_id") == num(u, "id")) subsidy += num(s, "price");
        JsonObject w = new JsonObject();
        double balance = recharged + income - withdrawn - spent;
        w.addProperty("balance", balance);
        w.addProperty("price", balance);
        w.addProperty("totalIncoming", income);
        w.addProperty("yesterdayIncoming", yesterday);
        w.addProperty("totalWithdraw", withdrawn);
        w.addProperty("totalRecharged", recharged);
        w.addProperty("totalPublicOrderPrice", publicOrders);
        w.addProperty("totalSubsidyRedPacket", subsidy);
        w.addProperty("subsidyRedPacket", subsidy);
        return w;
    }

    /** Records a withdrawal of the amount asked (the whole balance when none is named); never more than the balance. */
    private JsonElement withdraw(Req q, JsonObject me, Map<String, String> dflt) {
        double balance = wallet(me).get("balance").getAsDouble(), amount;
        try {
            amount = q.get("Apply_amount", "price", "amount") == null ? balance : Double.parseDouble(q.get("Apply_amount", "price", "amount"));
        } catch (NumberFormatException e) {
            throw new Fail(500, "提现金额无效");
        }
        if (amount <= 0) throw new Fail(500, "提现金额无效");
        if (amount > balance) throw new Fail(500, "提现金额超过可提现余额");
        JsonObject o = add(q, me, "order", dflt);
        o.addProperty("title", "提现");
        o.addProperty("kind", dflt.get("kind"));
        o.addProperty("price", amount);
        o.addProperty("order_status", 0);
        return view("order", o);
    }

    /**
     * A payment settles the order the app names: its number (Order_no), else the promotion's (scene 9: my unpaid promotion
     * of that Id, else of the article of that Id), else my unpaid order for what the app chooses (Id and Pay_scene) in this
     * scene, else, when the app names nothing, my newest unpaid order in this scene; only when none waits is one made, priced
     * from the catalogue (a work, material, demand, service package or membership tier), never from a price the app sends.
     * A recharge is of the amount asked.
     */
    private JsonElement pay(Req q, JsonObject me, Map<String, String> dflt) {
        String no = q.get("Order_no", "Pay_order_no"), scene = q.get("Pay_scene");
        JsonObject o = null;
        if (no != null && !no.equals("null")) {
            o = find("order", "order_no", no);
            if (o == null || num(o, "user_id") != num(me, "id")) throw new Fail(500, "订单不存在");
        }
        // Scene 9 pays a promotion through the order its publishing made, under the promotion's number. The publish form
        // names the promotion by its id, 我的推广's detail by its article's id.
        String id = q.get("Id", "id");
        JsonObject promotion = "9".equals(scene) ? unpaidPromotion(me, "id", id) : null;
        if (promotion == null && "9".equals(scene)) promotion = unpaidPromotion(me, "article_id", id);
        if (o == null && promotion != null) o = find("order", "order_no", str(promotion, "order_no"));
        boolean recharge = "recharge".equals(dflt.get("kind"));
        Map.Entry<String, JsonObject> item = o != null || recharge ? null : item(q);
        String target = item != null ? str(item.getValue(), "id") : id;
        if (o == null && !recharge && target != null)
            for (JsonObject r : db.table("order"))
                if (num(r, "user_id") == num(me, "id") && num(r, "pay_status") == 0 && target.equals(str(r, "target_id"))
                        && (scene == null || scene.equals(scene(r))) && (!r.has("target") || item == null || str(r, "target").equals(item.getKey()))) o = r;
        // The material's pay screen and the editor page's balance payment name no order and no Id: my newest unpaid order in the scene.
        if (o == null && !recharge && item == null && id == null && scene != null)
            for (JsonObject r : db.table("order"))
                if (num(r, "user_id") == num(me, "id") && num(r, "pay_status") == 0 && scene.equals(scene(r))
                        && (o == null || str(r, "create_datetime").compareTo(str(o, "create_datetime")) >= 0)) o = r;
        if (o == null) {
            if (!recharge && item == null) throw new Fail(500, "商品不存在");
            o = new JsonObject();
            o.addProperty("order_no", "IT" + System.currentTimeMillis() + (int) (Math.random() * 1000));
            o.addProperty("user_id", (long) num(me, "id"));
            if (recharge) {
                o.add("price", Store.value(q.get("Price", "price")));
                o.addProperty("title", "余额充值");
            } else {
                JsonObject row = item.getValue();
                o.addProperty("price", num(row, "price"));
                o.addProperty("title", row.has("title") ? str(row, "title") : str(row, "name"));
                o.addProperty("target", item.getKey());
                o.addProperty("target_id", str(row, "id"));
                String type = item.getKey().equals("material") ? "1" : item.getKey().equals("product") ? "2" : item.getKey().matches("service|membership") ? "3" : null;
                if (type != null) o.addProperty("order_type", Integer.parseInt(type));
            }
            o.addProperty("pay_scene", scene);
            o.addProperty("kind", dflt.containsKey("kind") ? dflt.get("kind") : "spend");
            o.addProperty("pay_status", 0);
            o.addProperty("order_status", 0);
            db.insert("order", o);
        }
        String type = q.get("Pay_type");
        // Only WeChat (6) and Alipay (5) hand the payment on to their SDKs, which end unpaid here; the rest would complete it.
        if (q.module.equals("balance") || type != null && !type.matches("5|6")) throw new Fail(500, "支付未完成");
        JsonObject d = new JsonObject();
        if ("6".equals(type)) {
            for (String k : new String[]{"app_id", "mch_id", "sign"}) d.addProperty(k, "");
            d.addProperty("prepay_id", str(o, "order_no"));
            d.addProperty("nonce", UUID.randomUUID().toString().substring(0, 16));
            d.addProperty("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("package", "Sign=WXPay");
        } else if ("5".equals(type)) {
            d.addProperty("data", "out_trade_no=" + str(o, "order_no") + "&total_amount=" + str(o, "price"));
        } else {
            d = view("order", o);
        }
        d.addProperty("order_no", str(o, "order_no"));
        d.addProperty("Order_no", str(o, "order_no"));
        d.addProperty("pay_order_no", str(o, "order_no"));
        d.addProperty("orderNo", str(o, "order_no"));
        return d;
    }

    /**
     * What a payment buys, found in the catalogue by what the app sends to choose it: a service package by its type, a
     * material (scene 8) by guid or id, a membership tier or service package (scene 4) by its price, which is all the
     * upgrade and order screens send, a demand held in trust (7) or a work (2, 3, 11) by id; null when nothing is chosen.
     */
    private Map.Entry<String, JsonObject> item(Req q) {
        String id = q.get("Id", "id"), scene = q.get("Pay_scene"), service = q.get("Service_type", "serviceType");
        String table = service != null ? "service" : q.module.equals("material") || "8".equals(scene) ? "material" : "4".equals(scene) ? "membership"
                : "7".equals(scene) ? "demand" : scene == null || scene.matches("2|3|11") ? "product" : null;
        JsonObject row = null;
        if ("service".equals(table)) row = find("service", "service_type", service);
        else if ("material".equals(table)) row = q.get("guid") != null ? find("material", "guid", q.get("guid")) : db.byId("material", id);
        else if ("membership".equals(table)) { // a tier, or a service package, of the price chosen
            for (String t : new String[]{"service", "membership"})
                for (JsonObject r : db.table(t)) if (num(r, "price") == Store.parse(q.get("Price"), -1)) {
                    row = r;
                    table = t;
                }
        } else if (table != null) row = db.byId(table, id);
        return row == null ? null : new java.util.AbstractMap.SimpleEntry<>(table, row);
    }

    /** My newest unpaid promotion whose key holds this value. */
    private JsonObject unpaidPromotion(JsonObject me, String key, String value) {
        JsonObject p = null;
        if (value != null) for (JsonObject r : db.table("publicorder"))
            if (num(r, "user_id") == num(me, "id") && num(r, "pay_status") == 0 && value.equals(str(r, key))) p = r;
        return p;
    }

    /** The scene an order is paid in: its own, else the one its type pays in (我的订单's 付款: 1 material 8, 2 template 11, 3-10 4). */
    private static String scene(JsonObject o) {
        if (o.has("pay_scene") && !o.get("pay_scene").isJsonNull()) return str(o, "pay_scene");
        int type = (int) num(o, "order_type");
        return type == 1 ? "8" : type == 2 ? "11" : type >= 3 && type <= 10 ? "4" : "";
    }

    /** 专业推广's figures: the caller's orders (as buyer, user_id, or as marketer, markting_id) by status, and what the paid ones cost. */
    private JsonElement proCount(JsonObject me, String key) {
        String[] keys = {"waitingorder", "waitingpay", "processing", "check", "completed", "pendingappeal"}, codes = {"0", "1", "5", "7", "8", "9|10"};
        JsonObject d = new JsonObject();
        double amount = 0;
        for (String k : keys) d.addProperty(k, 0);
        for (JsonObject r : db.table("proorder")) {
            if (num(r, key) != num(me, "id")) continue;
            if (num(r, "pay_status") == 1) amount += num(r, "amount");
            for (int i = 0; i < keys.length; i++) if (str(r, "pro_order_status").matches(codes[i])) d.addProperty(keys[i], d.get(keys[i]).getAsInt() + 1);
        }
        d.addProperty("amount", amount);
        return d;
    }

    /**
     * A pro order's status as the app's buttons send it: its marketer (proorder/) takes (1) or refuses (2) one waiting (0) and
     * appeals (10) one found substandard (9); its buyer cancels (4) one not paid yet (0, 1), and his 验收 passes (8, no status
     * sent) or fails (9) one awaiting it (7).
     */
    private JsonElement proStatus(Req q, JsonObject me) {
        boolean marketer = q.module.equals("proorder");
        String to = q.get("orderStatus") == null ? "8" : q.get("orderStatus");
        JsonObject r = marketer ? db.byId("proorder", q.get("id")) : own(q, me, "proorder", q.get("id"));
        if (r == null) throw new Fail(500, "数据不存在");
        if (marketer && num(r, "markting_id") != num(me, "id") || !to.matches(marketer ? "1|2|10" : "4|8|9")) throw new Fail(500, "无权操作");
        if (!str(r, "pro_order_status").matches(marketer ? to.equals("10") ? "9" : "0" : to.equals("4") ? "0|1" : "7")) throw new Fail(500, "订单状态已改变");
        r.addProperty("pro_order_status", Integer.parseInt(to));
        r.addProperty("update_datetime", Store.now());
        return view("proorder", r);
    }

    /** My pro order as 验证 reads it: {entity}, with its check, the result its marketer uploaded (url, each attachment in checkResultList). */
    private JsonElement proDetail(Req q, JsonObject me) {
        JsonObject o = own(q, me, "proorder", q.get("id")), d = new JsonObject(), v = view("proorder", o), result = find("promotionresult", "order_no", str(o, "order_no"));
        if (result != null) {
            JsonObject check = view("promotionresult", result);
            JsonArray files = new JsonArray();
            for (String url : str(result, "attachment_url").split(",")) {
                JsonObject file = new JsonObject();
                file.addProperty("attachment_url", url);
                if (!url.isEmpty()) files.add(file);
            }
            check.add("checkResultList", files);
            v.add("check", check);
        }
        d.add("entity", v);
        return d;
    }

    /**
     * 选择自营销人: the marketers (users of type 3) that the drawer's choices keep (a channel of theirs by name, their trade by
     * id, their city by code, their fans, all their channels' together, from min_fans to max_fans), each with its trade's names,
     * its fans, its orders and its score, 0 until rated, in the order of the figure asked (OrderByValue).
     */
    private JsonElement marketers(Req q, Map<String, String> dflt) {
        Map<String, String> f = new LinkedHashMap<>(q.form);
        f.remove("trade"); // a marketer's trade holds several ids
        String channel = q.get("channel"), trade = q.get("trade"), by = q.get("OrderByValue");
        boolean desc = "desc".equalsIgnoreCase(q.get("OrderBy"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : db.query("user", f, dflt)) {
            long fans = 0;
            List<String> channels = new ArrayList<>();
            for (JsonElement c : u.has("channel_list") ? u.getAsJsonArray("channel_list") : new JsonArray()) {
                fans += (long) num(c.getAsJsonObject(), "fans_count");
                channels.add(str(c.getAsJsonObject(), "name"));
            }
            if (channel != null && !channels.contains(channel) || trade != null && !Arrays.asList(str(u, "trade").split(",")).contains(trade)
                    || fans < Store.parse(q.get("min_fans"), 0) || fans > Store.parse(q.get("max_fans"), Integer.MAX_VALUE)) continue;
            JsonObject m = view("user", u);
            m.addProperty("trade_name", tradeName(u));
            m.addProperty("fans_count", fans);
            m.addProperty("order_count", count("proorder", "markting_id", (long) num(u, "id")));
            if (!m.has("avg_score")) m.addProperty("avg_score", 0);
            rows.add(m);
        }
        if (by != null) rows.sort((a, b) -> (desc ? -1 : 1) * Double.compare(num(a, by), num(b, by)));
        return paged(q, rows, null);
    }

    /** 选择自营销人's drawer (it shows the first six of each): the channels (tag type 6) by name, the industries (type 3) by name and id, the cities by name and code; the fans ranges are the app's own. */
    private JsonElement screening() {
        JsonObject d = new JsonObject();
        JsonArray channel = new JsonArray(), trade = new JsonArray(), city = new JsonArray();
        for (JsonObject t : db.table("tag")) {
            if (num(t, "tag_type") == 6) channel.add(t);
            if (num(t, "tag_type") == 3) trade.add(t);
        }
        for (JsonObject a : db.table("area")) if (a.has("code")) city.add(a);
        d.add("fans", new JsonArray());
        d.add("channel", channel);
        d.add("trade", trade);
        d.add("city", city);
        return d;
    }

    /** Buying one material: SelfCreate, Free or HadBuy when it may be used already, else Buy with my unpaid order priced from the material. */
    private JsonElement buyOne(Req q, JsonObject me) {
        JsonObject m = null;
        for (JsonObject r : db.table("material")) if (str(r, "guid").equals(q.get("guid")) || str(r, "id").equals(q.get("id"))) m = r;
        if (m == null) throw new Fail(500, "素材不存在");
        String id = str(m, "id"), code = num(m, "user_id") == num(me, "id") ? "SelfCreate" : num(m, "price") <= 0 ? "Free" : "Buy";
        JsonObject order = null, d = new JsonObject(), item = new JsonObject();
        for (JsonObject o : db.table("order"))
            if (num(o, "user_id") == num(me, "id") && id.equals(str(o, "target_id")) && num(o, "order_type") == 1 && code.equals("Buy")) {
                if (num(o, "pay_status") == 1) code = "HadBuy";
                else if (num(o, "pay_status") == 0) order = o;
            }
        if (code.equals("Buy") && order == null) {
            order = new JsonObject();
            order.addProperty("order_no", "IT" + System.currentTimeMillis() + (int) (Math.random() * 1000));
            order.addProperty("user_id", (long) num(me, "id"));
            order.addProperty("title", str(m, "title"));
            order.addProperty("price", num(m, "price"));
            order.addProperty("target_id", id);
            order.addProperty("order_type", 1);
            order.addProperty("kind", "spend");
            order.addProperty("pay_status", 0);
            order.addProperty("order_status", 0);
            db.insert("order", order);
        }
        item.addProperty("coverImg", str(m, "cover_img"));
        item.addProperty("title", str(m, "title"));
        item.addProperty("price", num(m, "price"));
        d.add("materialList", item);
        d.addProperty("code", code);
        if (code.equals("Buy")) d.addProperty("orderNo", str(order, "order_no"));
        return d;
    }

    /** Wallet entries: the orders the wallet counts, as itemName, dateTime and a signed amount, newest first. */
    private JsonElement walletList(Req q, JsonObject me) {
        Map<String, String> f = new HashMap<>();
        f.put("user_id", str(me, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.query("order", f, f)) {
            if (num(o, "pay_status") != 1 && !str(o, "kind").equals("withdraw")) continue;
            JsonObject r = new JsonObject();
            r.addProperty("itemName", str(o, "title"));
            r.addProperty("dateTime", str(o, "create_datetime"));
            r.addProperty("amount", (str(o, "kind").matches("income|recharge") ? "+" : "-") + String.format(Locale.ROOT, "%.2f", num(o, "price")));
            rows.add(r);
        }
        Collections.sort(rows, (a, b) -> str(b, "dateTime").compareTo(str(a, "dateTime")));
        return paged(q, rows, null);
    }

    /** My orders of the types the order list names (1-10: materials, templates, memberships, editor unlocks), with the fields it reads. */
    private JsonElement orders(Req q, JsonObject me) {
        Map<String, String> f = new LinkedHashMap<>(q.form);
        f.put("user_id", str(me, "id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.query("order", f, new HashMap<String, String>())) {
            if (num(o, "order_type") < 1 || num(o, "order_type") > 10) continue;
            JsonObject v = view("order", o);
            v.addProperty("order_id", (long) num(o, "id"));
            v.addProperty("pay_order_no", str(o, "order_no"));
            v.addProperty("order_name", str(o, "title"));
            if (str(o, "target_id").matches("\\d+")) v.addProperty("content_id", Long.parseLong(str(o, "target_id")));
            rows.add(v);
        }
        return paged(q, rows, null);
    }

    /** Cancelling one of my orders ends it: pay_status 7, which the order list shows as 已取消 under 已结束. */
    private JsonElement cancelOrder(Req q, JsonObject me) {
        JsonObject o = own(q, me, "order", q.get("id", "Id"));
        o.addProperty("pay_status", 7);
        o.addProperty("update_datetime", Store.now());
        return view("order", o);
    }

    // ---- relations: follows, praises, collections

    private long count(String table, String key, long value) {
        long n = 0;
        for (JsonObject r : db.table(table)) if (num(r, key) == value && (!table.equals("follow") || !r.has("target") || str(r, "target").equals("user"))) n++;
        return n;
    }

    private JsonObject relation(String table, long user, String target, long id) {
        for (JsonObject r : db.table(table))
            if (num(r, "user_id") == user && num(r, "target_id") == id && str(r, "target").equals(target)) return r;
        return null;
    }

    private String[] target(Req q, String table) {
        String t = table == null || table.equals("praise") || table.equals("statistics") ? "article" : table;
        if (q.action.contains("card")) t = "product";
        String id = q.get("id", "Id", "Content_id", "Article_id");
        if (id == null) throw new Fail(500, "id不能为空");
        return new String[]{t, id};
    }

    private JsonElement toggle(Req q, JsonObject me, String rel, String[] target, boolean on) {
        long uid = (long) num(me, "id"), id = (long) Double.parseDouble(target[1]);
        JsonObject row = db.byId(target[0], id), r = relation(rel, uid, target[0], id);
        if (row == null) throw new Fail(500, "数据不存在");
        String counter = rel.equals("praise") ? "praise_count" : "collection_count";
        if (on && r == null) {
            r = new JsonObject();
            r.addProperty("user_id", uid);
            r.addProperty("target", target[0]);
            r.addProperty("target_id", id);
            db.insert(rel, r);
            row.addProperty(counter, (long) num(row, counter) + 1);
        } else if (!on && r != null) {
            db.table(rel).remove(r);
            row.addProperty(counter, Math.max(0, (long) num(row, counter) - 1));
        }
        JsonObject d = new JsonObject();
        d.addProperty(rel.equals("praise") ? "is_praise" : "is_collection", on);
        d.addProperty(counter, (long) num(row, counter));
        return d;
    }

    private JsonElement follow(Req q, JsonObject me, String table, boolean on) {
        String id = q.get("id", "designerUserId", "user_id");
        if (id == null || db.byId("user", id) == null) throw new Fail(500, "用户不存在");
        if (id.equals(str(me, "id"))) throw new Fail(500, "不能关注自己");
        long uid = (long) num(me, "id"), target = Long.parseLong(id);
        JsonObject r = relation("follow", uid, "user", target);
        if (on && r == null) {
            r = new JsonObject();
            r.addProperty("user_id", uid);
            r.addProperty("target", "user");
            r.addProperty("target_id", target);
            db.insert("follow", r);
        } else if (!on && r != null) {
            db.table("follow").remove(r);
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_follow", on);
        d.addProperty("user_id", target);
        return d;
    }

    private boolean follows(long user, Object target) {
        return relation("follow", user, "user", (long) Double.parseDouble(String.valueOf(target))) != null;
    }

    private JsonElement follows(Req q, JsonObject me, boolean fans) {
        long uid = q.get("user_id") != null ? Long.parseLong(q.get("user_id")) : (long) num(need(q), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : db.table("follow")) {
            if (num(r, fans ? "target_id" : "user_id") != uid) continue;
            JsonObject u = db.byId("user", (long) num(r, fans ? "user_id" : "target_id"));
            if (u == null) continue;
            JsonObject row = u.deepCopy();
            row.addProperty("follow_user_id", (long) num(r, "target_id"));
            rows.add(row);
        }
        return paged(q, rows, "user");
    }

    private JsonElement relationList(Req q, JsonObject me, String rel, String only) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : db.table(rel)) {
            if (num(r, "user_id") != num(me, "id") || (only != null && !only.equals(str(r, "target")))) continue;
            JsonObject t = db.byId(str(r, "target"), str(r, "target_id"));
            if (t == null || str(r, "target").equals("article") && hidden(t, q.user)) continue;
            JsonObject v = view(str(r, "target"), t);
            v.addProperty("target", str(r, "target"));
            v.addProperty("collection_type", str(r, "target").equals("article") ? 1 : str(r, "target").equals("product") ? 2 : 0);
            v.addProperty(rel + "_datetime", str(r, "create_datetime"));
            rows.add(v);
        }
        Collections.reverse(rows);
        return paged(q, rows, null);
    }

    /** Praises given to my own rows, newest first, with who gave them. */
    private JsonElement liked(Req q, JsonObject me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : db.table("praise")) {
            JsonObject t = db.byId(str(r, "target"), str(r, "target_id")), liker = db.byId("user", str(r, "user_id"));
            if (t == null || num(t, "user_id") != num(me, "id")) continue;
            JsonObject v = view(str(r, "target"), t);
            v.addProperty("author_nickname", liker == null ? "" : str(liker, "nickname"));
            v.addProperty("praise_datetime", str(r, "create_datetime"));
            rows.add(v);
        }
        Collections.reverse(rows);
        return paged(q, rows, null);
    }

    /** My system notices: how many are unread, and the newest. */
    private JsonElement news(JsonObject me) {
        long unread = 0;
        JsonObject last = null;
        for (JsonObject m : db.table("message")) {
            if (num(m, "user_id") != num(me, "id")) continue;
            if (!str(m, "is_read").matches("true|1")) unread++;
            if (last == null || str(m, "create_datetime").compareTo(str(last, "create_datetime")) >= 0) last = m;
        }
        JsonObject d = new JsonObject();
        d.addProperty("unread_count", String.valueOf(unread));
        d.add("last_message", last == null ? null : view("message", last));
        return d;
    }

    /** The server chat between me and the user asked, oldest first, with sender and receiver. */
    private JsonElement conversation(Req q, JsonObject me) {
        String other = q.get("id", "user_id"), mine = str(me, "id");
        JsonArray out = new JsonArray();
        for (JsonObject m : db.table("chat")) {
            String from = str(m, "user_id"), to = str(m, "receive_user_id");
            if (!(from.equals(mine) && to.equals(other) || from.equals(other) && to.equals(mine))) continue;
            JsonObject v = view("chat", m), sender = db.byId("user", from), receiver = db.byId("user", to);
            v.addProperty("sender_user_id", from);
            v.addProperty("sender_head_img", sender == null ? "" : str(sender, "head_img"));
            v.addProperty("receive_head_img", receiver == null ? "" : str(receiver, "head_img"));
            out.add(v);
        }
        return out;
    }

    // ---- comments

    private JsonElement addComment(Req q, JsonObject me, String table) {
        String target = q.get("Article_id", "Product_id", "Demand_id", "id");
        String content = q.get("Content", "content");
        if (target == null || content == null) throw new Fail(500, "评论内容不能为空");
        JsonObject c = new JsonObject();
        c.add("target_id", Store.value(target));
        c.addProperty("content", content);
        c.add("parent_id", Store.value(q.get("Parent_id") == null ? "0" : q.get("Parent_id")));
        c.add("reply_id", Store.value(q.get("Reply_id") == null ? "0" : q.get("Reply_id")));
        c.addProperty("user_id", (long) num(me, "id"));
        c.addProperty("praise_count", 0);
        db.insert("comment", c);
        JsonObject a = db.byId(q.get("Product_id") != null ? "product" : "article", target);
        if (a != null) a.addProperty("comment_count", (long) num(a, "comment_count") + 1);
        JsonObject d = new JsonObject();
        d.add("entity", view("comment", c));
        return d;
    }

    private JsonElement comments(Req q, JsonObject me) {
        String target = q.get("Article_id", "Product_id", "product_id", "Demand_id", "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : db.table("comment"))
            if (str(c, "target_id").equals(target) && num(c, "parent_id") == 0) rows.add(c);
        Collections.reverse(rows);
        JsonObject page = Store.page(rows, q.form);
        JsonArray out = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("rows")) {
            JsonObject v = view("comment", e.getAsJsonObject()), replies = new JsonObject();
            JsonArray rs = new JsonArray();
            for (JsonObject c : db.table("comment"))
                if (num(c, "parent_id") == num(v, "id")) rs.add(view("comment", c));
            v.add("replys", rs);
            v.addProperty("reply_count", rs.size());
            out.add(v);
        }
        page.add("rows", out);
        return page;
    }

    // ---- older screens' answers

    /** The article flat, as current screens read it, and again under "article" with the caller's relations and the author, as the older detail screen reads it. */
    private JsonElement articleDetail(Req q) {
        JsonObject v = (JsonObject) detail(q, "article"), mine = new JsonObject(), author = db.byId("user", str(v, "user_id"));
        v.add("article", v.deepCopy());
        v.add("isFollow", v.get("is_follow"));
        mine.add("isCollection", v.get("is_collection"));
        mine.add("isPraise", v.get("is_praise"));
        v.add("user_article", mine);
        v.addProperty("author_nickname", author == null ? "" : str(author, "nickname"));
        v.addProperty("author_head_img", author == null ? "" : str(author, "head_img"));
        return v;
    }

    /** A user's page header: the user with its works, sales, fans and cases counted from the stored rows. */
    private JsonElement designerPage(Req q) {
        JsonObject u = db.byId("user", q.get("id"));
        if (u == null) throw new Fail(500, "用户不存在");
        long id = (long) num(u, "id");
        JsonObject v = viewAs("user", u, q.user);
        v.add("isFollow", v.get("is_follow"));
        v.addProperty("product_total", String.valueOf(count("product", "user_id", id)));
        v.addProperty("fans_total", String.valueOf(count("follow", "target_id", id)));
        v.addProperty("case_total", String.valueOf(count("case", "user_id", id)));
        v.addProperty("sale_total", String.valueOf(sales("product", id)));
        v.addProperty("material_sale_total", String.valueOf(sales("material", id)));
        return v;
    }

    /** Paid orders of the owner's works (or materials). */
    private long sales(String table, long owner) {
        long n = 0;
        for (JsonObject o : db.table("order")) {
            if (num(o, "pay_status") != 1 || (num(o, "order_type") == 1) != table.equals("material")) continue; // order_type 1 buys a material
            JsonObject t = db.byId(table, str(o, "target_id"));
            if (t == null) t = find(table, "guid", str(o, "target_id"));
            if (t != null && num(t, "user_id") == owner) n++;
        }
        return n;
    }

    /** A demand as its detail screen reads it: the demand, its enterprise, and the designers on it. */
    private JsonElement demandDetail(Req q) {
        JsonObject r = db.byId("demand", q.get("id"));
        if (r == null) throw new Fail(500, "数据不存在");
        JsonObject d = new JsonObject(), owner = db.byId("user", str(r, "user_id"));
        d.add("demand", viewAs("demand", r, q.user));
        d.add("enterprise", owner == null ? new JsonObject() : view("user", owner));
        d.add("designer_list", r.has("designer_list") ? r.get("designer_list") : new JsonArray());
        return d;
    }

    /** The demands directed to the calling designer, or that list it among their designers. */
    private JsonElement designerDemands(Req q, JsonObject me) {
        Map<String, String> f = new LinkedHashMap<>(q.form);
        f.remove("User_id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : db.query("demand", f, new HashMap<String, String>()))
            if (num(r, "designer_user_id") == num(me, "id") || r.has("designer_list") && r.get("designer_list").toString().matches(".*\"designer_id\":" + str(me, "id") + "[,}].*")) rows.add(r);
        return paged(q, rows, "demand");
    }

    // ---- works, headlines

    /** Published templates found by the words asked, each as the article made of it (the search tab opens a row as an article), at the template's price. */
    private JsonElement formWorks(Req q, Map<String, String> dflt) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : db.query("product", q.form, dflt)) {
            JsonObject a = find("article", "product_id", str(p, "id"));
            if (a == null || num(a, "check_status") != 2) continue;
            JsonObject v = viewAs("article", a, q.user);
            v.addProperty("price", num(p, "price"));
            rows.add(v);
        }
        return paged(q, rows, null);
    }

    /** Copies a work into a draft of mine and answers the copy's id. */
    private JsonElement copy(Req q, JsonObject me) {
        JsonObject src = db.byId("product", q.get("id", "Id"));
        if (src == null) throw new Fail(500, "作品不存在");
        if (num(src, "price") > 0 && num(src, "user_id") != num(me, "id") && !paid(me, str(src, "id")))
            throw new Fail(500, "请先购买");
        JsonObject w = src.deepCopy();
        w.addProperty("parent_product_id", (long) num(src, "id"));
        w.addProperty("user_id", (long) num(me, "id"));
        w.addProperty("is_publish", false);
        w.addProperty("price", 0);
        w.remove("create_datetime");
        // A fresh draft: none of the source's review, showing, counts, publish date or article.
        for (String k : new ArrayList<>(w.keySet()))
            if (k.endsWith("_count") || k.matches("show|check_status|commend|publish_datetime|update_datetime|articleh5_id")) w.remove(k);
        w.addProperty("url", "/pages/h5/view.html?appId=" + str(db.insert("product", w), "id")); // a copy is a page of its own id
        if (w.has("share_url")) w.add("share_url", w.get("url"));
        return new com.google.gson.JsonPrimitive((long) num(w, "id"));
    }

    private boolean paid(JsonObject me, String productId) {
        for (JsonObject o : db.table("order"))
            if (num(o, "user_id") == num(me, "id") && productId.equals(str(o, "target_id")) && num(o, "pay_status") == 1) return true;
        return false;
    }

    /** Publishes one of my works to the headline feed as an article. */
    private JsonElement issue(Req q, JsonObject me) {
        JsonObject p = db.byId("product", q.get("Id", "id"));
        if (p == null) throw new Fail(500, "作品不存在");
        if (num(p, "user_id") != num(me, "id")) throw new Fail(500, "无权操作");
        q.form.values().removeIf("null"::equals); // a value the app sends as "null" (no visibility, say) is none
        Store.assign(p, q.form, SKIP);
        String prefix = "2".equals(q.get("Publish_type")) ? "Product_" : "Case_"; // a template's or a case's own title, price, cover and description
        for (String k : new String[]{"title", "price", "cover_img", "description"})
            if (q.get(prefix + k) != null) {
                p.add(k, Store.value(q.get(prefix + k)));
                for (String[] s : SHARE) if (s[0].equals(k)) p.add(s[1], p.get(k)); // the work's 分享 sends the words and cover typed
                if (k.equals("price")) p.addProperty("is_free", num(p, "price") > 0 ? 0 : 1); // 制作's 价格 filter reads it
            }
        String at = Store.now();
        p.addProperty("is_publish", true);
        p.addProperty("publish_datetime", at); // 制作's 最新 lists the work by it
        p.addProperty("check_status", 2); // no reviewer stands here: what is published passes at once
        JsonObject a = db.byId("article", str(p, "articleh5_id"));
        if (a == null) a = new JsonObject();
        a.addProperty("title", q.get("ArticleH5_title") != null ? q.get("ArticleH5_title") : str(p, "title"));
        a.addProperty("cover_img", q.get("ArticleH5_cover_img") != null ? q.get("ArticleH5_cover_img") : str(p, "cover_img"));
        a.addProperty("description", q.get("ArticleH5_description") != null ? q.get("ArticleH5_description") : str(p, "description"));
        a.add("parent_tag_id", Store.value(q.get("ArticleH5_Parent_tag_id")));
        a.add("child_tag_id", Store.value(q.get("ArticleH5_Child_tag_id")));
        a.add("visible_type", Store.value(q.get("ArticleH5_visible_type") == null ? "0" : q.get("ArticleH5_visible_type")));
        a.addProperty("url", str(p, "url"));
        a.addProperty("product_id", (long) num(p, "id"));
        a.addProperty("user_id", (long) num(me, "id"));
        a.addProperty("article_type", 1);
        a.addProperty("check_status", 2);
        a.addProperty("publish_datetime", at);
        if (!a.has("public_order")) a.addProperty("public_order", false); // a new article is not promoted until its promotion is paid
        if (!a.has("id")) db.insert("article", a);
        p.addProperty("articleh5_id", (long) num(a, "id"));
        if ("1".equals(q.get("Publish_type"))) { // a case: my case made from this work, added or updated from its fields and the work's url, as 添加案例 saves one
            Req save = new Req("case", "save");
            save.user = me;
            JsonObject made = find("case", "product_id", str(p, "id"));
            if (made != null) save.form.put("Id", str(made, "id"));
            for (String k : new String[]{"title", "customer_name", "cover_img", "description"})
                if (q.get("Case_" + k) != null) save.form.put(k, q.get("Case_" + k));
            if (!save.form.containsKey("cover_img")) save.form.put("cover_img", str(p, "cover_img")); // a kept cover is not uploaded and comes empty: the work's, as the article's
            save.form.put("url", str(p, "url"));
            save.form.put("product_id", str(p, "id"));
            dispatch(save);
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", "");
        d.add("product", view("product", p));
        return d;
    }

    // ---- shops: commerce activities, their orders (a buyer's retail orders), lotteries and prizes

    /** Orders on the caller's own commerce activities. */
    private JsonElement shopOrders(Req q, JsonObject me) {
        List<JsonObject> rows = new ArrayList<>(), all = new ArrayList<>();
        for (JsonObject o : db.query("commerceorder", new HashMap<String, String>(), new HashMap<String, String>())) {
            if (!isShopOf(me, o)) continue;
            all.add(o);
            if (Store.matches(o, q.form)) rows.add(o);
        }
        return counted("commerceorder", paged(q, rows, "commerceorder"), all);
    }

    private boolean isShopOf(JsonObject me, JsonObject order) {
        JsonObject a = db.byId("activity", str(order, "activity_id"));
        return a != null && num(a, "user_id") == num(me, "id");
    }

    private Map<String, String> mineOnly(Req q) {
        Map<String, String> f = new HashMap<>();
        f.put("user_id", str(need(q), "id"));
        return f;
    }

    /** The figures a list shows above its rows, counted from all the caller's rows. */
    private JsonElement counted(String table, JsonElement page, List<JsonObject> all) {
        if (all == null || !page.isJsonObject() || !table.matches("commerceorder|activity|publicorder")) return page;
        if (table.equals("publicorder")) { // the budget of my paid promotions, what is left of it, and the rewards claimed
            double budget = 0, balance = 0;
            long read = 0, anonymous = 0, realName = 0;
            for (JsonObject r : all) {
                if (num(r, "pay_status") != 1) continue;
                budget += num(r, "total_price");
                balance += num(r, "budget_balance");
                read += (long) num(r, "read_num");
                anonymous += (long) num(r, "anonymous_forward_num");
                realName += (long) num(r, "real_name_forward_num");
            }
            JsonObject d = page.getAsJsonObject();
            d.addProperty("budgetAmount", budget);
            d.addProperty("budgetBalance", balance);
            d.addProperty("read", read);
            d.addProperty("anonymousForward", anonymous);
            d.addProperty("realNameForward", realName);
            return d;
        }
        long[] n = new long[4];
        double waiting = 0, paid = 0;
        for (JsonObject r : all) {
            int state = (int) num(r, table.equals("activity") ? "activity_state" : "order_state");
            if (state >= 0 && state < 4) n[state]++;
            if (state == 1) waiting += num(r, "amount");
            if (state == 2) paid += num(r, "amount");
        }
        JsonObject d = page.getAsJsonObject();
        if (table.equals("activity")) {
            d.addProperty("notstartedcount", n[1]);
            d.addProperty("inprogresscount", n[2]);
            d.addProperty("finishedcount", n[3]);
        } else {
            d.addProperty("awaitDeliveryCount", n[1]);
            d.addProperty("deliveredCount", n[2]);
            d.addProperty("awaitPayMoney", waiting);
            d.addProperty("payMoney", paid);
        }
        return d;
    }

    /** A commerce order as {entity}, for its buyer or its shop. */
    private JsonElement entity(Req q, JsonObject me) {
        JsonObject o = db.byId("commerceorder", q.get("id", "Id"));
        if (o == null) throw new Fail(500, "订单不存在");
        if (num(o, "user_id") != num(me, "id") && !isShopOf(me, o)) throw new Fail(500, "无权操作");
        JsonObject d = new JsonObject(), v = view("commerceorder", o), activity = db.byId("activity", str(o, "activity_id"));
        // The activity's specs with their options, from which the order's choice is edited.
        if (activity != null && activity.has("product_property_json")) v.add("activity_product_property_json", activity.get("product_property_json"));
        d.add("entity", v);
        return d;
    }

    /** The buyer cancels (3); the shop refuses (3) or delivers (2); either deletes. */
    private JsonElement orderChange(Req q, JsonObject me, boolean delete) {
        JsonObject o = db.byId("commerceorder", q.get("id", "Id"));
        if (o == null) throw new Fail(500, "订单不存在");
        boolean buyer = num(o, "user_id") == num(me, "id"), shop = isShopOf(me, o);
        int state = Store.parse(q.get("orderState"), -1);
        if (!buyer && !shop || !delete && (state != 2 && state != 3 || state == 2 && !shop)) throw new Fail(500, "无权操作");
        if (!delete && num(o, "order_state") != 1) throw new Fail(500, "订单状态已改变");
        if (delete) db.table("commerceorder").remove(o);
        else o.addProperty("order_state", state);
        return null;
    }

    /** Claims one of my prizes: a coupon (type 2) is received at once, any other awaits verification. */
    private JsonElement receive(Req q, JsonObject me) {
        JsonObject w = own(q, me, "winning", q.get("Winning_id"));
        if (num(w, "status") != 0) throw new Fail(500, "奖品已领取或已失效");
        w.addProperty("receive_prize_json", q.get("Receive_prize_json"));
        w.addProperty("status", num(w, "prizeType") == 2 ? 2 : 3);
        return null;
    }

    /** Prizes of the caller's lotteries, found by code or winner's phone, or by verification date. */
    private JsonElement verifications(Req q, JsonObject me) {
        String code = q.get("CodeOrPhoNum"), from = q.get("Create_datetimeBegin"), to = q.get("Create_datetimeEnd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : db.table("winning")) {
            JsonObject lottery = db.byId("lottery", str(w, "lottery_id")), winner = db.byId("user", str(w, "user_id"));
            if (lottery == null || num(lottery, "user_id") != num(me, "id")) continue;
            if (code != null && !code.equals(str(w, "code")) && (winner == null || !code.equals(str(winner, "phone")))) continue;
            if (q.get("Status") != null && !q.get("Status").equals(str(w, "status"))) continue;
            String day = str(w, "verification_datetime");
            if (from != null && day.compareTo(from) < 0 || to != null && day.substring(0, Math.min(10, day.length())).compareTo(to) > 0) continue;
            JsonObject v = view("winning", w);
            v.addProperty("lotteryName", str(lottery, "title"));
            rows.add(v);
        }
        return paged(q, rows, null);
    }

    /** The lottery's owner verifies a claimed prize. */
    private JsonElement verify(Req q, JsonObject me) {
        JsonObject w = db.byId("winning", q.get("Winning_id"));
        JsonObject lottery = w == null ? null : db.byId("lottery", str(w, "lottery_id"));
        if (lottery == null || num(lottery, "user_id") != num(me, "id")) throw new Fail(500, "无权操作");
        if (num(w, "status") != 3) throw new Fail(500, "该奖品不能核销");
        w.addProperty("status", 4);
        w.addProperty("verification_remark", q.get("Verification_remark"));
        w.addProperty("verificationName", str(me, "nickname"));
        w.addProperty("verification_datetime", Store.now());
        throw new Fail(200, "核销成功");
    }

    /** The cities that 热门推荐 promotes in, the areas the seed marks hot, as one line of their names. */
    private JsonElement hotCities() {
        List<String> names = new ArrayList<>();
        for (JsonObject a : db.table("area")) if (str(a, "hot").matches("true|1")) names.add(str(a, "name"));
        return new com.google.gson.JsonPrimitive(String.join("、", names));
    }

    /** The areas as the 部分地域 list reads them, in the seed's order: regions, each with province_node, each with city_node {name, code}. */
    private JsonElement areas() {
        Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
        for (JsonObject a : db.table("area")) {
            if (str(a, "region").isEmpty()) continue;
            JsonObject city = new JsonObject();
            city.addProperty("name", str(a, "name"));
            city.addProperty("code", str(a, "code"));
            tree.computeIfAbsent(str(a, "region"), k -> new LinkedHashMap<>()).computeIfAbsent(str(a, "province"), k -> new JsonArray()).add(city);
        }
        JsonArray regions = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> r : tree.entrySet()) {
            JsonObject region = new JsonObject();
            JsonArray provinces = new JsonArray();
            for (Map.Entry<String, JsonArray> p : r.getValue().entrySet()) {
                JsonObject province = new JsonObject();
                province.addProperty("name", p.getKey());
                province.add("city_node", p.getValue());
                provinces.add(province);
            }
            region.addProperty("name", r.getKey());
            region.add("province_node", provinces);
            regions.add(region);
        }
        return regions;
    }

    /** Cities grouped by the first letter of their pinyin: {rows:[{city:[...]}]}. */
    private JsonElement cities() {
        Map<String, JsonArray> groups = new java.util.TreeMap<>();
        for (JsonObject a : db.table("area")) {
            if (str(a, "pinyin").isEmpty()) continue;
            String letter = str(a, "pinyin").substring(0, 1).toUpperCase(Locale.ROOT);
            if (!groups.containsKey(letter)) groups.put(letter, new JsonArray());
            groups.get(letter).add(view("area", a));
        }
        JsonArray rows = new JsonArray();
        for (JsonArray g : groups.values()) {
            JsonObject row = new JsonObject();
            row.add("city", g);
            rows.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        d.addProperty("total", rows.size());
        return d;
    }

    /** My works, newest first: my products as publish_type 2 (those made into my articles show as the article) and my articles as 3. */
    private JsonElement myWorks(Req q, JsonObject me) {
        Map<String, String> f = new LinkedHashMap<>(q.form);
        f.put("user_id", str(me, "id"));
        String types = q.get("Publish_type_list", "Publish_type") == null ? "2,3" : q.get("Publish_type_list", "Publish_type");
        List<JsonObject> rows = new ArrayList<>();
        Set<String> published = new HashSet<>();
        for (JsonObject a : db.query("article", f, new HashMap<String, String>())) {
            published.add(str(a, "product_id"));
            if (types.contains("3")) rows.add(work("article", a, 3, me));
        }
        if (types.contains("2")) for (JsonObject p : db.query("product", f, new HashMap<String, String>()))
            if (!published.contains(str(p, "id"))) rows.add(work("product", p, 2, me));
        Collections.sort(rows, (a, b) -> str(b, "create_datetime").compareTo(str(a, "create_datetime")));
        return paged(q, rows, null);
    }

    private JsonObject work(String table, JsonObject r, int publishType, JsonObject me) {
        JsonObject v = viewAs(table, r, me);
        JsonObject p = table.equals("article") ? db.byId("product", str(r, "product_id")) : null;
        if (p != null) v.add("share_url", view("product", p).get("url")); // a published work shows by its article, whose 分享 sends the headline's own words and cover with the work's page
        v.addProperty("publish_type", publishType);
        v.addProperty("is_public_order", str(v, "public_order").equals("true")); // 我的作品's 红包推广 tag reads it
        return v;
    }

    /** A work's settings: the Product_ keys onto my product (publish_type 2), the ArticleH5_ keys onto my article made from product Id (3). */
    private JsonElement updateWork(Req q, JsonObject me) {
        boolean article = "3".equals(q.get("Publish_type"));
        JsonObject r = null;
        if (article) {
            for (JsonObject a : db.table("article"))
                if (str(a, "product_id").equals(q.get("Id")) && num(a, "user_id") == num(me, "id")) r = a;
            if (r == null) throw new Fail(500, "数据不存在");
        } else {
            r = own(q, me, "product", q.get("Id", "id"));
        }
        String prefix = article ? "articleh5_" : "product_";
        Map<String, String> f = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : q.form.entrySet())
            if (e.getKey().toLowerCase(Locale.ROOT).startsWith(prefix) && !"null".equals(e.getValue())) f.put(e.getKey().substring(prefix.length()), e.getValue());
        if (!article) for (String[] s : SHARE) if (f.containsKey(s[0])) f.put(s[1], f.get(s[0])); // the work's 分享 sends its new title, words and cover
        Store.assign(r, f, SKIP);
        r.addProperty("update_datetime", Store.now());
        return view(article ? "article" : "product", r);
    }

    /** A work's (article's) figures per day from startDate to endDate: views, unique and fans' views, praises, comments, forwards. */
    private JsonElement countArticle(Req q) {
        JsonObject a = db.byId("article", q.get("publicOrderId", "id"));
        if (a == null) throw new Fail(500, "作品不存在");
        String[] names = {"visit", "unique_visit", "fans_visit", "commend", "comment", "forward"};
        List<java.time.LocalDate> days = new ArrayList<>();
        for (java.time.LocalDate d = java.time.LocalDate.parse(q.get("startDate")); !d.isAfter(java.time.LocalDate.parse(q.get("endDate"))); d = d.plusDays(1)) days.add(d);
        long[][] counts = new long[names.length][days.size()];
        List<Set<String>> visitors = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) visitors.add(new HashSet<String>());
        for (JsonObject s : db.table("statistics")) {
            int day = day(days, s);
            if (day < 0) continue;
            if (str(s, "path").equals("article/forward") && str(s, "article_id").equals(str(a, "id"))) counts[5][day]++;
            if (!str(s, "path").matches("article/(update)?click|viewer/view") || !(a.has("product_id") && str(s, "content_id").equals(str(a, "product_id")))) continue;
            counts[0][day]++;
            if (visitors.get(day).add(str(s, "user_id"))) counts[1][day]++;
            if (s.has("user_id") && follows((long) num(s, "user_id"), num(a, "user_id"))) counts[2][day]++;
        }
        for (String[] rel : new String[][]{{"praise", "3"}, {"comment", "4"}})
            for (JsonObject r : db.table(rel[0])) {
                int day = day(days, r);
                if (day >= 0 && str(r, "target_id").equals(str(a, "id")) && (rel[0].equals("comment") || str(r, "target").equals("article"))) counts[Integer.parseInt(rel[1])][day]++;
            }
        JsonObject d = new JsonObject();
        for (int n = 0; n < names.length; n++) {
            JsonArray list = new JsonArray();
            long total = 0;
            for (int i = 0; i < days.size(); i++) {
                JsonObject c = new JsonObject();
                c.addProperty("date", days.get(i).toString());
                c.addProperty("count", counts[n][i]);
                list.add(c);
                total += counts[n][i];
            }
            d.add(names[n] + "_count_list", list);
            d.addProperty(names[n] + "_count_total", total);
        }
        return d;
    }

    private static int day(List<java.time.LocalDate> days, JsonObject row) {
        String at = str(row, "create_datetime");
        return at.length() < 10 ? -1 : days.indexOf(java.time.LocalDate.parse(at.substring(0, 10)));
    }

    /** My cards: my products of the card type, each naming itself as the product to edit or share. */
    private JsonElement cards(Req q, Map<String, String> dflt) {
        dflt.put("product_type", "7");
        JsonElement list = list(q, "product", dflt, true);
        for (JsonElement e : list.isJsonArray() ? list.getAsJsonArray() : list.getAsJsonObject().getAsJsonArray("rows"))
            e.getAsJsonObject().add("product_id", e.getAsJsonObject().get("id"));
        return list;
    }

    /** A case as the app reads it: the row as info, its designer, and whether I follow them. */
    private JsonElement caseDetail(Req q) {
        JsonObject info = (JsonObject) detail(q, "case"), d = new JsonObject(), designer = new JsonObject();
        for (String k : new String[]{"user_id", "nickname", "head_img", "user_type"}) if (info.has(k)) designer.add(k, info.get(k));
        // The preview's 分享 sends the case's own title, description, page and cover, as 我的案例's 分享 and a headline's do.
        for (String[] k : SHARE) if (info.has(k[0])) info.add(k[1], info.get(k[0]));
        d.add("info", info);
        d.add("designer_info", designer);
        d.addProperty("designer_follow", info.has("is_follow") && info.get("is_follow").getAsBoolean());
        return d;
    }

    // ---- generic table operations

    private JsonElement list(Req q, String table, Map<String, String> dflt, boolean mine) {
        Map<String, String> f = new LinkedHashMap<>(q.form);
        if (mine) f.put("user_id", str(need(q), "id"));
        if ("0".equals(f.get("Product_type"))) f.remove("Product_type"); // 0 is every type (全部)
        List<JsonObject> rows = db.query(table, f, dflt);
        // Unpublished works are listed to their owner alone.
        if (table.equals("product")) rows.removeIf(r -> !str(r, "is_publish").matches("true|1") && (q.user == null || num(r, "user_id") != num(q.user, "id")));
        if (table.equals("article")) rows.removeIf(r -> hidden(r, q.user));
        if ("true".equals(q.get("Follow")) || "true".equals(dflt.get("Follow"))) {
            List<JsonObject> followed = new ArrayList<>();
            for (JsonObject r : rows) if (q.user != null && follows((long) num(q.user, "id"), num(r, "user_id"))) followed.add(r);
            rows = followed;
        }
        return paged(q, rows, table);
    }

    /** A headline published 不公开 (visible_type 2): none but its author gets it. */
    private static boolean hidden(JsonObject article, JsonObject me) {
        return num(article, "visible_type") == 2 && (me == null || num(article, "user_id") != num(me, "id"));
    }

    /** The recommend feed: the next ten published articles this device has not been served, then round again. */
    private JsonElement recommend(Req q) {
        Map<String, String> published = new HashMap<>();
        published.put("check_status", "2");
        List<JsonObject> all = db.query("article", published, published), next = new ArrayList<>();
        all.removeIf(r -> hidden(r, q.user));
        String device = q.get("device_id") == null ? "" : q.get("device_id");
        synchronized (served) {
            if (!served.containsKey(device)) served.put(device, new HashSet<String>());
            Set<String> seen = served.get(device);
            for (JsonObject a : all) if (!seen.contains(str(a, "id")) && next.size() < 10) next.add(a);
            if (next.isEmpty()) {
                seen.clear();
                next.addAll(all.subList(0, Math.min(10, all.size())));
            }
            for (JsonObject a : next) seen.add(str(a, "id"));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject a : next) rows.add(viewAs("article", a, q.user));
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        d.addProperty("total", all.size());
        return d;
    }

    /** {rows,total} when the request pages, else a plain array (tags as a tree, tag/list and industries flat with parent_id). */
    private JsonElement paged(Req q, List<JsonObject> rows, String table) {
        JsonObject user = q.user;
        if (q.get("PageIndex") != null || q.get("PageCount") != null || q.form.containsKey("PageIndex")) {
            JsonObject page = Store.page(rows, q.form);
            JsonArray out = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("rows")) out.add(table == null ? e : viewAs(table, e.getAsJsonObject(), user));
            page.add("rows", out);
            return page;
        }
        JsonArray out = new JsonArray();
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonObject r : rows) byId.put(str(r, "id"), table == null ? r : viewAs(table, r, user));
        for (JsonObject v : byId.values()) {
            JsonObject parent = "tag".equals(table) && !q.module.matches("industry|tag") ? byId.get(str(v, "parent_id")) : null;
            if (parent == null) out.add(v);
            else {
                if (!parent.has("childrenList")) parent.add("childrenList", new JsonArray());
                parent.getAsJsonArray("childrenList").add(v);
            }
        }
        return out;
    }

    /** Whether the row can still be shown: it exists, passed review and isn't hidden. */
    private JsonElement checkStatus(Req q, String table) {
        JsonObject r = db.byId(table, q.get("id", "Id", table + "_id", "Article_id"));
        JsonObject d = new JsonObject();
        d.addProperty("check_status", r != null && num(r, "check_status") == 2 && !(r.has("show") && !r.get("show").getAsBoolean()));
        return d;
    }

    private JsonElement detail(Req q, String table) {
        String id = q.get("id", "Id", table + "_id", "Content_id", "guid", "Pay_order_no");
        JsonObject r = db.byId(table, id);
        if (r == null && id != null) for (JsonObject o : db.table(table)) if (id.equals(str(o, "order_no")) || id.equals(str(o, "guid"))) r = o;
        if (r == null && id == null) for (JsonObject o : db.table(table))
            if (r == null && (!o.has("user_id") || q.user != null && num(o, "user_id") == num(q.user, "id"))) r = o;
        if (r == null) throw new Fail(500, "数据不存在");
        return viewAs(table, r, q.user);
    }

    private JsonObject add(Req q, JsonObject me, String table, Map<String, String> dflt) {
        JsonObject r = new JsonObject();
        Map<String, String> f = new LinkedHashMap<>(q.form);
        f.putAll(dflt);
        Store.assign(r, f, SKIP);
        r.addProperty("user_id", (long) num(me, "id"));
        if (table.equals("resource")) r.addProperty("check_status", 1); // a new resource waits for review (审核中), as a server files it
        if (table.matches("publicorder|order|proorder")) {
            r.addProperty("order_no", "IT" + System.currentTimeMillis());
            r.addProperty("pay_status", 0);
            if (table.equals("publicorder")) r.addProperty("public_order_status", 1);
        }
        if (table.equals("proorder")) proOrder(r);
        db.insert(table, r);
        if (table.equals("publicorder")) {
            // The promotion is paid through an order of the same number, which the pay screen sends back.
            JsonObject o = new JsonObject();
            o.addProperty("order_no", str(r, "order_no"));
            o.addProperty("user_id", (long) num(me, "id"));
            o.add("price", Store.value(str(r, "total_price")));
            o.addProperty("title", "红包推广");
            o.addProperty("target_id", str(r, "id"));
            o.addProperty("kind", "publicorder");
            o.addProperty("pay_status", 0);
            o.addProperty("order_status", 0);
            db.insert("order", o);
            r.addProperty("pay_order_no", str(r, "order_no"));
        }
        return r;
    }

    /** A pro order as 提交 sends it: waiting for its marketer (0), titled as the article chosen, with its channel's name. */
    private JsonObject proOrder(JsonObject r) {
        JsonObject article = db.byId("article", str(r, "article_id")), channel = db.byId("tag", str(r, "channel_id"));
        if (article == null) throw new Fail(500, "作品不存在");
        r.addProperty("pro_order_status", 0);
        r.addProperty("title", str(article, "title"));
        r.addProperty("channel_name", channel == null ? "" : str(channel, "name"));
        return r;
    }

    private JsonObject own(Req q, JsonObject me, String table, String id) {
        JsonObject r = db.byId(table, id);
        if (r == null) throw new Fail(500, "数据不存在");
        if (r.has("user_id") && num(r, "user_id") != num(me, "id")) throw new Fail(500, "无权操作");
        return r;
    }

    private JsonElement update(Req q, JsonObject me, String table, Map<String, String> dflt) {
        JsonObject r = own(q, me, table, q.get("Id", "id"));
        Map<String, String> f = new LinkedHashMap<>(q.form);
        f.putAll(dflt);
        Store.assign(r, f, SKIP);
        // 下架 pauses a promotion (暂停) and 上架 runs it again (进行中).
        if (table.equals("publicorder") && q.get("show") != null) r.addProperty("public_order_status", "true".equals(q.get("show")) ? 6 : 7);
        r.addProperty("update_datetime", Store.now());
        return view(table, r);
    }

    private JsonElement delete(Req q, JsonObject me, String table) {
        String ids = q.get("id", "Id", "ids", "orderId");
        if (ids == null) throw new Fail(500, "id不能为空");
        for (String id : ids.split(",")) {
            JsonObject r = own(q, me, table, id.trim()), work = table.equals("article") ? db.byId("product", str(r, "product_id")) : null;
            db.table(table).remove(r);
            if (work != null) { // its work is published no more: 发布头条 offers it again
                work.addProperty("is_publish", false);
                work.remove("articleh5_id");
            }
        }
        return null;
    }

    private JsonElement track(Req q, String table) {
        JsonObject r = new JsonObject();
        Store.assign(r, q.form, SKIP);
        r.addProperty("path", q.module + "/" + q.action);
        if (q.user != null) r.addProperty("user_id", (long) num(q.user, "id"));
        db.insert(table, r);
        return null;
    }

    private JsonElement bump(Req q, String table, String field) {
        // An article is named by the work it was made of (Content_id); a work or a video by its own id.
        JsonObject r = q.get("Content_id") != null && table.equals("article") ? find(table, "product_id", q.get("Content_id")) : db.byId(table, q.get("Content_id", "Article_id", "id"));
        if (r != null) r.addProperty(field, (long) num(r, field) + 1);
        return track(q, "statistics");
    }

    // ---- uploads

    private JsonElement upload(Req q) {
        try {
            return store(q);
        } catch (IllegalArgumentException | IllegalStateException e) {
            throw new Fail(500, "文件数据无效");
        }
    }

    private JsonElement store(Req q) {
        String one = q.get("imageBase64"), many = q.get("base64FileListJson");
        if (one != null) return new com.google.gson.JsonPrimitive(server.keep(q.get("fileName"), ApiServer.base64(one)));
        if (many != null) {
            StringBuilder urls = new StringBuilder();
            for (JsonElement e : new JsonParser().parse(many).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                urls.append(urls.length() > 0 ? "," : "").append(server.keep(str(o, "fileName"), ApiServer.base64(str(o, "imageBase64"))));
            }
            return new com.google.gson.JsonPrimitive(urls.toString());
        }
        if (q.file == null) throw new Fail(500, "没有上传文件");
        String guid = q.get("guid");
        JsonObject row = guid == null ? null : find("upload", "guid", guid);
        String url;
        if (row != null) {
            String name = str(row, "url").substring(str(row, "url").lastIndexOf('/') + 1);
            byte[] old = server.files.get(name), all = Arrays.copyOf(old, old.length + q.file.length);
            System.arraycopy(q.file, 0, all, old.length, q.file.length);
            server.files.put(name, all);
            url = str(row, "url");
        } else {
            url = server.keep(q.fileName, q.file);
            row = new JsonObject();
            row.addProperty("guid", UUID.randomUUID().toString());
            row.addProperty("url", url);
            db.insert("upload", row);
        }
        JsonObject d = row.deepCopy(), entity = new JsonObject();
        entity.addProperty("url", url);
        entity.addProperty("duration", 0);
        d.add("entity", entity);
        return d;
    }

    private JsonElement uploadName() {
        JsonObject row = new JsonObject();
        row.addProperty("guid", UUID.randomUUID().toString());
        row.addProperty("url", server.keep("video.mp4", new byte[0]));
        return db.insert("upload", row);
    }

    private JsonElement videoInfo(Req q) {
        JsonObject row = find("upload", "guid", q.get("guid"));
        if (row == null) throw new Fail(500, "文件不存在");
        JsonObject d = row.deepCopy();
        String url = str(row, "url");
        d.addProperty("size", server.files.get(url.substring(url.lastIndexOf('/') + 1)).length);
        return d;
    }

    /** A promotion readers can claim from: paid, running (进行中) and with budget left. */
    private static boolean running(JsonObject p) {
        return num(p, "pay_status") == 1 && num(p, "public_order_status") == 6 && num(p, "budget_balance") > 0;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject r : db.table(table)) if (value != null && value.equals(str(r, key))) return r;
        return null;
    }

    // ---- views: stored rows with their owner and the caller's relations

    private JsonObject view(String table, JsonObject r) {
        return viewAs(table, r, null);
    }

    private JsonObject viewAs(String table, JsonObject r, JsonObject me) {
        JsonObject v = r.deepCopy();
        v.remove("password");
        for (Map.Entry<String, JsonElement> e : r.entrySet())
            if (str(r, e.getKey()).matches("/(pages?|uploads)/.*")) v.addProperty(e.getKey(), server.baseUrl() + str(r, e.getKey()));
        long myId = me == null ? -1 : (long) num(me, "id");
        if (table.equals("user")) {
            v.addProperty("user_id", (long) num(r, "id"));
            v.addProperty("fans_count", count("follow", "target_id", (long) num(r, "id")));
            v.addProperty("follow_count", count("follow", "user_id", (long) num(r, "id")));
            v.addProperty("is_follow", me != null && follows(myId, num(r, "id")));
            return v;
        }
        JsonObject owner = r.has("user_id") ? db.byId("user", (long) num(r, "user_id")) : null;
        if (owner != null) {
            for (String k : new String[]{"nickname", "head_img", "user_type", "certification_status"})
                if (!v.has(k) && owner.has(k)) v.add(k, owner.get(k));
            v.add("user_name", owner.get("nickname"));
            v.add("user_head_img", owner.get("head_img"));
            if (table.matches("product|case") && !v.has("designer_name")) { // a work's or case's card names its designer
                v.add("designer_name", owner.get("nickname"));
                v.add("designer_head_img", owner.get("head_img"));
            }
            v.addProperty("is_follow", me != null && follows(myId, num(r, "user_id")));
        }
        if (table.matches("article|product|comment|material|resource|case")) {
            boolean praised = me != null && relation("praise", myId, table, (long) num(r, "id")) != null;
            v.addProperty("is_praise", praised);
            v.addProperty("user_praise", praised);
            v.addProperty("is_collection", me != null && relation("collection", myId, table, (long) num(r, "id")) != null);
            JsonObject friendly = new JsonObject();
            for (String k : new String[]{"browse_count", "collection_count", "comment_count", "praise_count", "transmit_count"})
                friendly.addProperty(k, String.valueOf((long) num(r, k)));
            v.add("friendly_count", friendly);
        }
        if (table.matches("commerceorder|material"))
            for (Map.Entry<String, JsonElement> e : r.entrySet()) {
                String[] parts = e.getKey().split("_");
                StringBuilder camel = new StringBuilder(parts[0]);
                for (int i = 1; i < parts.length; i++) camel.append(parts[i].substring(0, 1).toUpperCase(Locale.ROOT)).append(parts[i].substring(1));
                if (!v.has(camel.toString())) v.add(camel.toString(), e.getValue());
            }
        if (table.equals("product") && !v.has("is_payment")) v.addProperty("is_payment", me != null && paid(me, str(r, "id")));
        if (table.equals("publicorder")) {
            JsonObject a = db.byId("article", str(r, "article_id"));
            if (a != null) v.addProperty("article_title", str(a, "title"));
            if (a != null) v.add("article_type", a.get("article_type"));
            v.addProperty("max_reward_price", Math.max(num(r, "read_price"), Math.max(num(r, "anonymous_forward_price"), num(r, "real_name_forward_price"))));
            v.addProperty("max_reward_price_forward", Math.max(num(r, "anonymous_forward_price"), num(r, "real_name_forward_price")));
            v.addProperty("balance_price", num(r, "budget_balance"));
            // What a reader may claim: only while it runs, each reward that has a price.
            boolean running = running(r);
            v.addProperty("public_order_enabled", running);
            v.addProperty("read_enabled", running && num(r, "read_price") > 0);
            v.addProperty("anonymous_forward_enabled", running && num(r, "anonymous_forward_price") > 0);
            v.addProperty("realname_forward_enabled", running && num(r, "real_name_forward_price") > 0);
            v.addProperty("forward_enabled", running && num(v, "max_reward_price_forward") > 0);
        }
        if (table.equals("article")) {
            for (String[] k : SHARE) if (v.has(k[0])) v.add(k[1], v.get(k[0])); // 转发 sends the headline's own title, description, page and cover
            // The article's promotions: the newest, the newest paid (it has data), and the running one that readers claim from.
            JsonObject last = null, paid = null, run = null;
            for (JsonObject p : db.table("publicorder")) {
                if (!str(p, "article_id").equals(str(r, "id"))) continue;
                last = p;
                if (num(p, "pay_status") == 1) paid = p;
                if (running(p)) run = p;
            }
            v.addProperty("public_order", last != null || str(r, "public_order").equals("true"));
            v.addProperty("last_public_order_id", last == null ? 0 : (long) num(last, "id"));
            v.addProperty("data_last_public_order_id", paid == null ? 0 : (long) num(paid, "id"));
            JsonObject promotion = run == null ? null : view("publicorder", run);
            v.addProperty("public_order_enabled", run != null);
            v.addProperty("public_order_id", run == null ? 0 : (long) num(run, "id"));
            v.addProperty("public_order_read_enabled", run != null && promotion.get("read_enabled").getAsBoolean());
            v.addProperty("public_order_read_duration", run == null ? 0 : (long) num(run, "read_duration"));
            v.addProperty("public_order_forward_enabled", run != null && promotion.get("forward_enabled").getAsBoolean());
            v.addProperty("public_order_max_reward_price", run == null ? 0 : num(promotion, "max_reward_price"));
            if (run != null) for (String k : new String[]{"recommended_areas", "location_lng", "location_lat", "location_range"})
                if (run.has(k)) {
                    v.add(k, run.get(k));
                    v.add("public_order_" + k, run.get(k));
                }
        }
        if (table.equals("resource")) {
            // What the lists show, derived from the stored codes: type and validity by the publish form's order, trade by tag.
            String[] types = {"广告互换", "流量互换", "内容转载", "专题共建", "频道共建", "活动合作", "API合作", "数据互换", "联合运营"};
            String[] times = {"1周", "2周", "1个月", "3个月", "1年", "长期"};
            int type = (int) num(r, "exchange_type"), time = (int) num(r, "resource_valid_time");
            v.addProperty("resource_type_name", type >= 1 && type <= types.length ? types[type - 1] : "");
            v.addProperty("expire_text", time >= 1 && time <= times.length ? times[time - 1] : "");
            v.addProperty("effective_duration", str(r, "resource_valid_time")); // the code the edit form sends back
            v.addProperty("trade_name", tradeName(r));
            if (owner != null) v.add("user_info", view("user", owner));
        }
        return v;
    }

    /** The names of the row's trade tags (trade: their ids), as a/b. */
    private String tradeName(JsonObject r) {
        StringBuilder trade = new StringBuilder();
        for (String id : str(r, "trade").split(",")) {
            JsonObject t = db.byId("tag", id.trim());
            if (t != null) trade.append(trade.length() > 0 ? "/" : "").append(str(t, "name"));
        }
        return trade.toString();
    }
}
