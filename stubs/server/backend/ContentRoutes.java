// Test-time replacement of the app's backend: articles and policy pages, messages, about page, FAQ,
// tutorial videos, albums, ad images and the benefit activities (Article/*, Message/*, Page/*, Faq/*,
// Video/*, Photo/*, Ads/getAdList, Benefit/index).
package backend;

import backend.Backend.Handler;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.State.i;
import static backend.State.s;

final class ContentRoutes {

    static void add(Map<String, Handler> m) {
        m.put("Article/getArticle", r -> doc(r.s, r.i("id", 0)));
        m.put("Article/getService", r -> doc(r.s, 7));
        m.put("Page/single", r -> doc(r.s, r.i("doc_id", 0)));
        m.put("Article/getArticleList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement a : r.page(list(r.s.seed.getAsJsonArray("articles"))))
                out.add(Json.o("article_id", i(a, "article_id"), "title", s(a, "title"), "add_time", s(a, "add_time")));
            return out;
        });
        m.put("Article/getArticleDetail", r -> {
            for (JsonElement a : r.s.seed.getAsJsonArray("articles"))
                if (i(a, "article_id") == r.i("article_id", 0)) return a;
            throw Json.fail("文章不存在");
        });
        m.put("Message/getMsgList", r -> r.page(r.user().messages));
        m.put("Page/about", r -> r.s.seed.get("about"));
        m.put("Faq/getList", r -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement f : r.s.seed.getAsJsonArray("faq"))
                if (r.str("type").isEmpty() || s(f, "type").equals(r.str("type"))) out.add(f);
            return r.page(out);
        });
        m.put("Video/getList", r -> r.page(list(r.s.seed.getAsJsonArray("videos"))));
        m.put("Photo/getList", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement a : r.page(list(r.s.seed.getAsJsonArray("albums"))))
                out.add(Json.o("img_id", i(a, "img_id"), "title", s(a, "title"), "thumb", s(a, "thumb"), "status", 1));
            return out;
        });
        m.put("Photo/getDetail", r -> {
            for (JsonElement a : r.s.seed.getAsJsonArray("albums"))
                if (i(a, "img_id") == r.i("img_id", 0)) return a;
            throw Json.fail("相册不存在");
        });
        m.put("Ads/getAdList", r -> {
            JsonArray ads = r.s.seed.getAsJsonObject("ads").getAsJsonArray(r.str("cat_id"));
            return ads == null ? new JsonArray() : ads;
        });
        m.put("Benefit/index", r -> r.s.seed.get("benefit"));
    }

    /** The web pages the app opens (policy documents, ranking, share pages) as plain HTML. */
    static String page(State s, String path) {
        String title = "星河优选", body = "";
        if (path.startsWith("/doc/")) {
            for (JsonElement d : s.seed.getAsJsonArray("docs"))
                if (path.equals("/doc/" + i(d, "doc_id") + ".html")) {
                    title = s(d, "doc_title");
                    body = s(d, "doc_content");
                }
        } else if (path.startsWith("/ranking")) {
            title = "积分排行榜";
            StringBuilder b = new StringBuilder("<ol>");
            List<State.User> users = new ArrayList<>(s.users.values());
            users.sort((a, c) -> c.diamond.compareTo(a.diamond));
            for (State.User u : users) if (!u.removed) b.append("<li>").append(u.nickname).append(" ").append(State.twoDecimals(u.diamond)).append("</li>");
            body = b.append("</ol>").toString();
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static Object doc(State s, int id) {
        for (JsonElement d : s.seed.getAsJsonArray("docs"))
            if (i(d, "doc_id") == id) return d;
        throw Json.fail("内容不存在");
    }

    static List<JsonElement> list(JsonArray a) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e);
        return out;
    }
}
