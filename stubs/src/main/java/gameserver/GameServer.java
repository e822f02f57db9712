// Stand-in for the game server, which is not in this repository: lotteries, rules, odds, generated draws,
// a balance and bets, as JSON on 127.0.0.1. Tests start it in-process; `main` runs it by hand.
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Serves fixed lotteries, rules and odds, a repeatable list of draws per lottery, a changeable
 * config map and a balance as JSON over HTTP on 127.0.0.1. The server is built in the constructor
 * but only answers after start, until stop. One synchronized handler routes each request by path,
 * reads the lottery code from the query string, and answers 404 to any other path. Odds are set so
 * a bet pays back 90% of its stake on average. A bet is refused if its lottery is closed or its
 * cost exceeds the balance; otherwise the cost is subtracted from the balance.
 */
public class GameServer {
    /** code, name, closed; the first is the default lottery. */
    private static final String[][] LOTTERIES = {
            {"cqssc", "重庆时时彩", "false"}, {"gd11x5", "广东11选5", "false"}, {"jsk3", "江苏快三", "true"}};
    /** lottery, rule code, name, play code, play name; q3zxfs has no pane in the app. */
    private static final String[][] RULES = {
            {"cqssc", "wxzxfs", "五星直选复式", "wxzx", "五星直选"},
            {"gd11x5", "rx2", "任选二", "rx", "任选"},
            {"gd11x5", "qwxczw", "猜中位", "qwx", "趣味型"},
            {"gd11x5", "qwxdds", "定单双", "qwx", "趣味型"},
            {"gd11x5", "q3zxfs", "前三直选复式", "q3", "前三"},
            {"jsk3", "k3hz2", "和值", "hz", "和值"}};
    private static final int DRAWS = 30;

    private final Gson gson = new Gson();
    private final HttpServer server;
    /** The site config; a test may change it. */
    public final Map<String, String> config = new HashMap<>(Map.of("show_yjfmode_simple_betpage", "on",
            "show_beishu_simple_betpage", "on", "reset_yjfmode_after_bet", "on", "yjf_mode", "元角分"));
    public BigDecimal balance = new BigDecimal("1000.00");

    public GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String lot = query == null ? "" : query.replace("lotCode=", "");
        Object answer = switch (exchange.getRequestURI().getPath()) {
            case "/config" -> config;
            case "/lotteries" -> rows(LOTTERIES, null, "code", "name", "closed");
            case "/rules" -> rows(RULES, lot, "code", "name", "playCode", "playName");
            case "/odds" -> odds(lot);
            case "/draws" -> draws(lot);
            case "/meminfo" -> Map.of("balance", balance.toPlainString());
            case "/bet" -> bet(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
            default -> null;
        };
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The rows, or those of lottery lot (first column), as objects with these keys. */
    private static List<Map<String, String>> rows(String[][] table, String lot, String... keys) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] row : table) {
            if (lot == null || row[0].equals(lot)) {
                Map<String, String> item = new LinkedHashMap<>();
                for (int i = 0; i < keys.length; i++) {
                    item.put(keys[i], row[i + (lot == null ? 0 : 1)]);
                }
                rows.add(item);
            }
        }
        return rows;
    }

    /** Odds pay back 90% of the stake on average; qwxczw, qwxdds and k3hz2 have odds per item. */
    private static List<Map<String, Object>> odds(String lot) {
        List<Map<String, Object>> odds = new ArrayList<>();
        if (lot.equals("cqssc")) {
            odds.add(odd("wxzxfs", null, 100000, 1, 5));
        } else if (lot.equals("gd11x5")) {
            odds.add(odd("rx2", null, 462, 462 * 10 / 55, 3));
            for (int m = 3; m <= 9; m++) {
                odds.add(odd("qwxczw", String.format(Locale.ROOT, "%02d", m), 462, choose(m - 1, 2) * choose(11 - m, 2), 3));
            }
            for (int odd = 5; odd >= 0; odd--) {
                odds.add(odd("qwxdds", odd + "单" + (5 - odd) + "双", 462, choose(6, odd) * choose(5, 5 - odd), 3));
            }
        } else if (lot.equals("jsk3")) {
            int[] ways = new int[19];
            for (int dice = 0; dice < 216; dice++) {
                ways[dice / 36 + dice / 6 % 6 + dice % 6 + 3]++;
            }
            for (int sum = 3; sum <= 18; sum++) {
                odds.add(odd("k3hz2", String.valueOf(sum), 216, ways[sum], 4));
            }
        }
        return odds;
    }

    private static Map<String, Object> odd(String code, String itemName, int outcomes, int wins, float maxRebate) {
        Map<String, Object> odd = new HashMap<>(Map.of("code", code, "maxRebate", maxRebate,
                "odds", String.format(Locale.ROOT, "%.2f", 0.9 * outcomes / wins)));
        odd.put("itemName", itemName);
        return odd;
    }

    private static int choose(int n, int k) {
        int c = 1;
        for (int i = 1; i <= k; i++) {
            c = c * (n - k + i) / i;
        }
        return c;
    }

    /** The lottery's recent draws, newest first: 5 digits, 5 of 01–11, or 3 dice. */
    private static List<String> draws(String lot) {
        Random random = new Random(lot.hashCode());
        boolean dice = lot.equals("jsk3");
        List<String> draws = new ArrayList<>();
        for (int d = 0; d < DRAWS; d++) {
            IntStream numbers = lot.equals("gd11x5") ? random.ints(1, 12).distinct().limit(5)
                    : random.ints(dice ? 3 : 5, dice ? 1 : 0, dice ? 7 : 10);
            draws.add(numbers.mapToObj(n -> String.format(Locale.ROOT, lot.equals("gd11x5") ? "%02d" : "%d", n))
                    .collect(Collectors.joining(",")));
        }
        return draws;
    }

    /** Takes a bet of notes × 2 × multiple × mode factor from the balance. */
    private Map<String, ?> bet(JsonObject bet) {
        String lot = bet.get("lotCode").getAsString();
        for (String[] lottery : LOTTERIES) {
            if (lottery[0].equals(lot) && Boolean.parseBoolean(lottery[2])) {
                return Map.of("success", false, "msg", "当前尚未开盘");
            }
        }
        long notes = 0;
        for (JsonElement order : bet.getAsJsonArray("orders")) {
            notes += order.getAsJsonObject().get("zhushu").getAsLong();
        }
        BigDecimal cost = bet.get("modeFactor").getAsBigDecimal()
                .multiply(BigDecimal.valueOf(notes * 2 * bet.get("beishu").getAsInt()));
        if (cost.compareTo(balance) > 0) {
            return Map.of("success", false, "msg", "余额不足");
        }
        balance = balance.subtract(cost);
        return Map.of("success", true, "msg", "下注成功");
    }
}
