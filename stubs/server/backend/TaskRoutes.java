// Test-time replacement of the app's backend: experience and daily rewards, the treasure box, step
// challenges and step sync, points tasks and ad positions (Exp/*, Activity/*, Challenge/*, Task/*,
// TaskNew/*, Diamond/receive, Advertis/*, Mall/links, Ranking/getRankingList).
package backend;

import backend.Backend.Handler;
import backend.Backend.Req;
import backend.State.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.State.i;
import static backend.State.twoDecimals;
import static backend.State.s;

final class TaskRoutes {

    static void add(Map<String, Handler> m) {
        m.put("Exp/config", r -> {
            User u = r.user();
            JsonObject c = r.s.seed.getAsJsonObject("exp_config");
            return Json.o("today_exp", String.valueOf(u.today("exp")), "exp", String.valueOf(u.exp),
                    "today_active", String.valueOf(u.today("active")), "active", String.valueOf(u.active),
                    "books_num", u.today("books"),
                    // Once the day's video task is reported done it counts as full (the app reports it before the
                    // last view's Activity/makeMoney).
                    "video", counter(c, "video", u.today("stimulate") > 0 ? i(c.get("video"), "android_num") : u.today("makeMoney"), u.today("stimulate") > 0),
                    "challenge", counter(c, "challenge", u.today("challenge"), u.today("challenge") > 0),
                    "news", counter(c, "news", u.today("news"), u.today("news") >= i(c.get("news"), "android_num")),
                    "audio", counter(c, "audio", u.today("audio"), u.today("audio") >= i(c.get("audio"), "android_num")));
        });
        m.put("Exp/index", r -> {
            User u = r.user();
            List<Object> calendar = new ArrayList<>();
            for (int d = 1; d <= LocalDate.now().getDayOfMonth(); d++)
                if (u.daily.getOrDefault(LocalDate.now().withDayOfMonth(d) + "|sign", 0) > 0) calendar.add(d);
            long orders = r.s.orders.stream().filter(o -> o.userId == u.id && o.addTime >= State.now() - 86400).count();
            return Json.o("today_exp", String.valueOf(u.today("exp")), "today_active", String.valueOf(u.today("active")),
                    "exp", String.valueOf(u.exp), "active", String.valueOf(u.active), "sign_num", calendar.size(),
                    "is_sign", u.today("sign") > 0 ? 1 : 0, "is_edu", u.today("study") > 0 ? 1 : 0, "calendar", calendar,
                    "order_num", String.valueOf(orders), "is_goods", orders > 0 ? 1 : 0,
                    "is_stimulate", u.today("stimulate") > 0 ? 1 : 0, "is_challenge", u.today("challenge") > 0 ? 1 : 0,
                    "receive_num", u.today("makeMoney"), "look_num", u.today("audio"), "is_share", u.today("share") > 0 ? 1 : 0,
                    "news_num", u.today("news"), "books_num", u.today("books"));
        });
        m.put("Activity/makeMoney", r -> {
            User u = r.user();
            if (u.today("makeMoney") >= 20) throw Json.fail("今日观看次数已达上限");
            u.inc("makeMoney", 1);
            int award = i(r.s.seed.getAsJsonObject("exp_config").getAsJsonObject("video"), "award");
            reward(u, award, award, "观看视频奖励");
            r.msg = "经验值和活跃值+" + award;
            return null;
        });
        m.put("Exp/stimulate", r -> {
            User u = r.user();
            JsonObject video = r.s.seed.getAsJsonObject("exp_config").getAsJsonObject("video");
            // Sent together with the last view's Activity/makeMoney, which may arrive after it.
            if (u.today("makeMoney") < i(video, "android_num") - 1) throw Json.fail("请先完成观看任务");
            once(u, "stimulate", "今日奖励已领取");
            reward(u, i(video, "award"), 0, "激励视频任务奖励");
            u.inc("stimulate_exp", i(video, "award"));
            return null;
        });
        m.put("Activity/lookGetScore", r -> look(r, "audio", "观看短视频奖励"));
        m.put("Activity/LookNewsGetScore", r -> look(r, "news", "阅读资讯奖励"));
        m.put("Exp/study", r -> {
            User u = r.user();
            once(u, "study", "今日已完成学习");
            reward(u, 10, 0, "新手学习奖励");
            u.inc("study_exp", 10);
            r.msg = "学习完成，经验值+10";
            return null;
        });
        m.put("Exp/sign", r -> {
            User u = r.user();
            once(u, "sign", "今天已签到");
            reward(u, 5, 0, "每日签到");
            u.inc("sign_exp", 5);
            r.msg = "今天签到成功";
            return null;
        });
        m.put("Exp/share", r -> {
            User u = r.user();
            String key = "share_" + r.need("share_id", "分享类型错误");
            if (u.inc(key, 1) == 1) reward(u, 3, 0, "分享奖励");
            u.inc("share", 1);
            r.msg = "分享成功";
            return null;
        });
        m.put("Exp/boxTime", r -> {
            User u = r.user();
            long left = Math.max(0, u.boxOpenAt - State.now());
            return Json.o("is_allowd", left == 0 ? 1 : 0, "times", (int) left);
        });
        m.put("Exp/boxAward", r -> {
            User u = r.user();
            if (u.boxOpenAt > State.now()) throw Json.fail("还未到开启宝箱时间，请耐心等待！");
            return Json.o("awrad", openBox(u));
        });
        m.put("Activity/booksAward", r -> {
            User u = r.user();
            u.inc("books", 1);
            return Json.o("awrad", openBox(u));
        });
        m.put("Exp/signDouble", r -> doubleReward(r, "sign", "签到奖励翻倍"));
        m.put("Exp/studyDouble", r -> doubleReward(r, "study", "学习奖励翻倍"));
        m.put("Exp/stimulateDouble", r -> doubleReward(r, "stimulate", "视频任务奖励翻倍"));
        m.put("Activity/incomeDouble", r -> doubleReward(r, "box", "宝箱奖励翻倍"));
        m.put("Challenge/incomeDouble", r -> doubleReward(r, "challenge", "挑战奖励翻倍"));
        m.put("Activity/gradeRankAward", r -> {
            User u = r.user();
            once(u, "gradeRank", "今日排行奖励已领取");
            BigDecimal award = new BigDecimal(u.grade * 2);
            u.addDiamond(award, "达人等级排行奖励", 2);
            return Json.o("diamond", twoDecimals(award));
        });

        m.put("Challenge/getNewList", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (JsonElement c : r.s.seed.getAsJsonArray("challenges"))
                out.add(Json.o("cat_id", s(c, "cat_id"), "name", s(c, "name"), "steps", i(c, "steps"),
                        "score", s(c, "score"), "exp", s(c, "exp"), "status", u.today("challenge_" + i(c, "cat_id")) > 0 ? 1 : 0));
            return out;
        });
        m.put("Challenge/finish", r -> {
            User u = r.user();
            JsonObject c = challenge(r);
            int steps = r.i("steps", 0);
            if (steps < i(c, "steps")) throw Json.fail("挑战失败 请完成" + i(c, "steps") + "步后再次挑战");
            once(u, "challenge_" + i(c, "cat_id"), "今日已完成该挑战");
            u.inc("challenge", 1);
            // As the challenge screen says: score is experience, exp is activity value.
            reward(u, i(c, "score"), i(c, "exp"), "步数挑战奖励");
            u.inc("challenge_exp", i(c, "score"));
            r.msg = "挑战成功";
            return null;
        });
        m.put("Challenge/getList", r -> {
            User u = r.user();
            List<Object> out = new ArrayList<>();
            for (JsonElement c : r.s.seed.getAsJsonArray("challenges")) {
                int id = i(c, "cat_id");
                List<Object> days = new ArrayList<>();
                for (int back = -1; back <= 1; back++) {
                    String day = LocalDate.now().minusDays(back).toString();
                    int joined = u.daily.getOrDefault(day + "|challenge_join_" + id, 0);
                    int done = u.daily.getOrDefault(day + "|challenge_" + id, 0);
                    days.add(Json.o("is_join", joined, "is_finish", done, "total_user", joined + i(c, "users"),
                            "finish_user", done + i(c, "users") / 2, "total_bonus", twoDecimals(State.d(c, "fee").multiply(new BigDecimal(joined + i(c, "users")))),
                            "average", twoDecimals(State.d(c, "fee").multiply(new BigDecimal(2)))));
                }
                out.add(Json.o("cat_id", id, "name", s(c, "name"), "amount", s(c, "fee"), "fee", s(c, "fee"),
                        "list", Json.o("tomorrow", days.get(0), "today", days.get(1), "yesterday", days.get(2))));
            }
            return out;
        });
        m.put("Challenge/apply", r -> {
            User u = r.user();
            JsonObject c = challenge(r);
            String key = LocalDate.now().plusDays(1) + "|challenge_join_" + i(c, "cat_id");
            if (u.daily.getOrDefault(key, 0) > 0) throw Json.fail("您已报名明日挑战");
            u.takeDiamond(State.d(c, "fee"), "报名步数挑战");
            u.daily.put(key, 1);
            r.msg = "报名成功";
            return null;
        });

        m.put("Task/syncSteps", r -> {
            User u = r.user();
            int steps = r.i("steps", 0);
            if (State.now() - u.lastStepSync < 30) throw new Json.Fail(40840, "步数提交过于频繁，请稍后再试");
            if (steps > 20000) throw new Json.Fail(40841, "今日步数已达上限20000步");
            u.lastStepSync = State.now();
            int before = u.today("steps");
            if (steps > before) {
                u.inc("steps", steps - before);
                u.inc("step_points", steps / 1000 - before / 1000);
            }
            String diamond = twoDecimals(new BigDecimal(u.today("step_points") - u.today("step_points_got")).multiply(new BigDecimal("0.1")));
            r.msg = "同步成功，可领取" + diamond + "积分";
            return Json.o("diamond", diamond, "steps", u.today("steps"));
        });
        m.put("Diamond/receive", r -> {
            User u = r.user();
            int points = u.today("step_points") - u.today("step_points_got");
            if (points <= 0) throw Json.fail("暂无可领取积分");
            u.inc("step_points_got", points);
            BigDecimal v = new BigDecimal(points).multiply(new BigDecimal("0.1"));
            u.addDiamond(v, "步数兑换积分", 1);
            return Json.o("diamond", twoDecimals(v));
        });

        m.put("TaskNew/list", r -> {
            User u = r.user();
            JsonObject t = r.s.seed.getAsJsonObject("task_config");
            List<Object> tasks = new ArrayList<>();
            for (JsonElement e : r.s.seed.getAsJsonArray("tasks")) {
                int got = 0;
                for (Map<String, Object> mt : u.myTasks) if (mt.get("task_id").equals(i(e, "task_id"))) got++;
                JsonObject task = e.getAsJsonObject().deepCopy();
                task.addProperty("receive_num", got);
                tasks.add(task);
            }
            return Json.o("award_look_num", i(t, "award_look_num"), "award_finish_num", u.today("ads"),
                    "is_finish", u.today("ads_award") > 0 ? 1 : 0, "give_look_num", i(t, "give_look_num"),
                    "give_finish_num", u.today("give"), "is_give", u.today("give") >= i(t, "give_look_num") ? 1 : 0,
                    "task", tasks);
        });
        m.put("TaskNew/syncStepsByAds", r -> {
            User u = r.user();
            JsonObject t = r.s.seed.getAsJsonObject("task_config");
            int look = i(t, "award_look_num");
            if (u.today("ads") >= look) throw Json.fail("今日任务已完成");
            BigDecimal got = BigDecimal.ZERO;
            if (u.inc("ads", 1) == look) {
                u.inc("ads_award", 1);
                got = State.d(t, "award_diamond");
                u.addDiamond(got, "观看视频任务奖励", 1);
            }
            return Json.o("finsh_num", u.today("ads"), "is_finish", u.today("ads_award") > 0 ? 1 : 0, "today_diamond", twoDecimals(got));
        });
        m.put("TaskNew/give", r -> {
            User u = r.user();
            JsonObject t = r.s.seed.getAsJsonObject("task_config");
            if (u.today("give") >= i(t, "give_look_num")) throw Json.fail("今日赠送已领取");
            u.inc("give", 1);
            JsonObject first = r.s.seed.getAsJsonArray("tasks").get(0).getAsJsonObject();
            startTask(u, first, "观看视频赠送");
            u.message("消费券到账", "观看视频获得" + s(first, "name"), 6, "");
            return Json.o("finsh_num", u.today("give"), "is_finish", 1, "today_diamond", "0.00");
        });
        m.put("Task/receive", r -> {
            User u = r.user();
            JsonObject task = null;
            for (JsonElement e : r.s.seed.getAsJsonArray("tasks")) if (i(e, "task_id") == r.i("task_id", 0)) task = e.getAsJsonObject();
            if (task == null) throw Json.fail("消费券不存在");
            u.checkPaypwd(r.str("password"));
            int got = 0;
            for (Map<String, Object> mt : u.myTasks) if (mt.get("task_id").equals(i(task, "task_id"))) got++;
            if (got >= i(task, "task_num")) throw Json.fail("该消费券已达兑换上限");
            u.takeDiamond(State.d(task, "cost_diamond"), "兑换" + s(task, "name"));
            startTask(u, task, "兑换" + s(task, "name"));
            u.message("消费券兑换成功", "您已兑换" + s(task, "name"), 6, "");
            r.msg = "兑换成功！";
            return null;
        });
        m.put("Task/getMyTaskList", r -> {
            User u = r.user();
            settleTasks(u);
            boolean used = r.i("type", 1) == 2;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> mt : u.myTasks)
                if (((Integer) mt.get("finish_day") >= (Integer) mt.get("total_day")) == used) list.add(mt);
            return r.page(list);
        });

        m.put("Advertis/getAdvertisList", r -> r.s.seed.get("advertis"));
        m.put("Advertis/createMsgLog", r -> null);
        m.put("Mall/links", r -> Json.o("ranking_list", r.s.base + "/ranking.html"));
        m.put("Ranking/getRankingList", r -> {
            List<User> list = new ArrayList<>();
            for (User u : r.s.users.values()) if (!u.removed) list.add(u);
            list.sort((a, b) -> b.diamond.compareTo(a.diamond));
            List<Object> out = new ArrayList<>();
            for (User u : r.page(list)) out.add(Json.o("user_id", u.id, "nickname", u.nickname, "head_pic", u.headPic, "diamond", twoDecimals(u.diamond)));
            return out;
        });
    }

    private static Map<String, Object> counter(JsonObject c, String k, int done, boolean finished) {
        JsonObject o = c.getAsJsonObject(k);
        return Json.o("android_num", i(o, "android_num"), "ios_num", i(o, "android_num"), "finish_num", done,
                "is_finish", finished ? 1 : 0, "award", i(o, "award"));
    }

    private static void reward(User u, int exp, int active, String desc) {
        if (exp > 0) {
            u.addExp(exp, desc);
            u.inc("exp", exp);
        }
        if (active > 0) {
            u.addActive(active, desc);
            u.inc("active", active);
        }
    }

    private static void once(User u, String key, String msg) {
        if (u.today(key) > 0) throw Json.fail(msg);
        u.inc(key, 1);
    }

    private static Object look(Req r, String key, String desc) {
        User u = r.user();
        JsonObject c = r.s.seed.getAsJsonObject("exp_config").getAsJsonObject(key);
        if (u.today(key) >= i(c, "android_num")) throw Json.fail("今日任务已完成");
        u.inc(key, 1);
        reward(u, 0, i(c, "award"), desc);
        return null;
    }

    private static int openBox(User u) {
        int award = 10 + (int) (Math.random() * 21);
        // The box screen shows the award as both experience and activity value.
        reward(u, award, award, "开启宝箱奖励");
        u.inc("box", 1);
        u.inc("box_exp", award);
        u.boxOpenAt = State.now() + 3600;
        return award;
    }

    /** Grants once a day the exp of a task done today again (the "double" after a rewarded video). */
    static Object doubleReward(Req r, String key, String desc) {
        User u = r.user();
        int exp = u.today(key + "_exp");
        if (exp <= 0) throw Json.fail("请先完成任务");
        once(u, key + "_double", "今日已翻倍");
        reward(u, exp, 0, desc);
        return Json.o("exp", exp);
    }

    private static JsonObject challenge(Req r) {
        for (JsonElement c : r.s.seed.getAsJsonArray("challenges"))
            if (i(c, "cat_id") == r.i("cat_id", 0)) return c.getAsJsonObject();
        throw Json.fail("挑战不存在");
    }

    private static void startTask(User u, JsonObject task, String desc) {
        int power = i(task, "power");
        u.power += power;
        u.log("power", 1, desc, String.valueOf(power), 1);
        long start = State.now();
        int days = i(task, "period");
        u.myTasks.add(0, Json.o("task_id", i(task, "task_id"), "name", s(task, "name"), "power", String.valueOf(power),
                "start_time", String.valueOf(start), "end_time", String.valueOf(start + days * 86400L), "total_day", days,
                "finish_day", 0, "finish_award", "0.00", "surplus_award", s(task, "output_diamond"),
                "status_txt", "使用中", "daily", twoDecimals(State.d(task, "output_diamond").divide(new BigDecimal(days), 2, java.math.RoundingMode.DOWN))));
    }

    /** Pays each task's daily points for the days passed since it started; ends finished tasks. */
    private static void settleTasks(User u) {
        for (Map<String, Object> mt : u.myTasks) {
            int total = (Integer) mt.get("total_day");
            int due = (int) Math.min(total, (State.now() - Long.parseLong((String) mt.get("start_time"))) / 86400);
            int done = (Integer) mt.get("finish_day");
            if (due <= done) continue;
            BigDecimal daily = new BigDecimal((String) mt.get("daily"));
            BigDecimal pay = daily.multiply(new BigDecimal(due - done));
            u.addDiamond(pay, mt.get("name") + "释放", 1);
            mt.put("finish_day", due);
            mt.put("finish_award", twoDecimals(new BigDecimal((String) mt.get("finish_award")).add(pay)));
            mt.put("surplus_award", twoDecimals(new BigDecimal((String) mt.get("surplus_award")).subtract(pay).max(BigDecimal.ZERO)));
            if (due == total) {
                mt.put("status_txt", "已完成");
                int power = Json.toInt((String) mt.get("power"));
                u.power -= power;
                u.log("power", 2, mt.get("name") + "到期", String.valueOf(power), 1);
                u.message("消费券已到期", mt.get("name") + "已全部释放", 7, "");
            }
        }
    }
}
