/*
 * Answers the app's HTTP calls from in-memory state. start loads api-data.json with {base}
 * replaced by the listening URL, copies its debts and investments into mutable lists, registers
 * every handler and only then begins serving. handle answers custody and photo GETs itself and
 * sends each POST through reply, which checks the session and the sign before calling the handler.
 * Handlers share the users, sessions, codes, orders, investments and cessions state, and start,
 * handle, lastCode and markPaid hold the server's monitor while touching it. A money-moving call
 * queues an Op under a sequence id; markPaid runs it at most once, and a failed run leaves it
 * payable again.
 */
package com.my.shangfangsuo.apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the platform's API server, which can't be had here. It keeps users, balances,
 * investments, transfers and logs in memory, reads the platform data the app only shows from
 * api-data.json, and speaks the app's protocol:
 * <ul>
 * <li>POST form field json (plain), or aesjson + rsatoken (rsatoken = Base64 of the session token
 * RSA-encrypted with the public key; the token is the AES key of aesjson and of the reply's data);
 * sign = MD5 of the sorted k=v&amp;... of all other params.</li>
 * <li>The API method is the last path segment. Reply {"status","msg","data"}: "1" ok, "2" a refusal
 * the app shows, "102" unknown token, "0" a broken request. data is the JSON text of the result
 * (a scalar as a quoted string), AES-encrypted for AES calls.</li>
 * <li>Deposit, withdraw, investing, taking over a transfer and setting the pay password without a
 * code answer with a custody page URL on this server; nothing happens until {@link #markPaid}.</li>
 * <li>Activity income: a referrer named at registration (parent_mobile) gets invite_reward in cash
 * (change_type 54); a trial-fund investment pays its interest for the whole period at once (53).</li>
 * <li>Each user gets own copies of the reward rows at registration, the dated ones dated then.</li>
 * </ul>
 * Start: main(port, default 8080), or start(0) for a free port; lastCode(phone) reads an issued
 * verification code.
 */
public class ApiServer {
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQDaRSRBSAfKotyOqZEheuT5iLJGQEZobS62lmULZjDtpGcMXfDwjZ0HtWB08Ee7xVHx18VKJKiLjd6LXvBgFUfRwR3HMq/2And3jElwUdLxmvu21HrgkQw225pSROWKMIZkXi4T76Gmc2sPoSAzs12UTsva3GRsQdTsCDNtpiEG4lZxBlIchL9/ZgWidKkQUV24DLZDQeaGIB4I3fSB950cN40zdqjf1aU9A+s05C8JtxxeVz5L4Vsv3mDgqrvk5gBq15VlNKq6oVfuurZfVuJkxl1n8EdrK+v9AIbI2m8Y74jD+83cotLGMXT7qxQQTtwiPBj6jdb2Q0CNTjtdc7FCPrZGTZPQwqYLWcbJQWuZgoiNL3MHm96aBIIUroWNPqv6kro0XLzpp9i/jcmx7A4N6Sh4ldUSg10hY6Cv2wq+VBLaCBfxS6D2tA8C7GALUF7pxejZ+TiEq+yJrwUTlsiR/lE0fsFtzBlJdaLtOq9r1XYgmiNG99NF12vZGcmd8iBh6D/BfPV016isMdnhvijo4tZ+S5kFdaN9m7eX+xceZy0090U3Q6ppmEY1CgjmNSPWHhReWgXXC2TqBSbg/NlcPIDTrlXlV7nW2vXDZBgvEQ1SJw39PigNVtErmQVv3Q/0K9AuSUxxCYn4szZdwhz1b2pzGmlfaIN9LXz6ZVC/qfm/sTkQxOIhFRRPcPL2ir0SnxyIA3kCQ+dQLF0OrsjttZe+AfsL/ST5Rk0WeEw7iVP5MxjMkHe6uMTV7qULlqZs+YV7ea8WZN9d0Vo66DEltXxAZ3QQM4OfE8iY5X0+oitEMFSKUc535/ovOogoLnfb9Ip/00sxMS6FTVLiK2WcIgpTZcrzzB5LyGzcRLWZpOOsuCTbsyhK5w4th6iXr7oQVXJn02szpqkRwh+k2pzPz+cIcrUpoyWkVQXMB3P/nexCrl6iBpUEBcmvBdUX4K2ayRqL67j4MnHr4ygDvDykNwi96EH3x+LG50T6F6y4kpg1XkWiA0bNDz2ytOvb5D4bXl5P3Vk3HX44Nu4hpASHYeNFzB5zC2t1kRx520sGjcnVEsZD+YLuJC9GFARkjsyy8033oSG+upcC3y1e8el0izMafM9pbStgiRjf+LelZcWdEL6ULAzhBFIs5MiRe5cwafdPdcyJwMt1EkPkmEEq1RT5KApwL9g1e8iZ6PUYYneOFfmTzQhelVSEvYMcoSgaEVjSEiVOMNm0INNzCifGrrFbjfakAYvU+S773bJd+B2x3Jq6DCTWSxo3CjyLp0gobWjYE/ZU8EBHRwI10TcbZQ4SwUx/6lTXuIRhud6RaIsgzpNKjx37KeoiK64btC8WJSGEzqycCVCzlpHWACFJTnNze9/CKykmNDAZRCHAgkm3j9Pq6iatMhWYQOQP7CnAPEfacmdJhQio7TMuFKjNtofiNMikSgJhvpoZiY7dW3x+sakvZa6vvwbOIOvzCTacD1ClPbsoU35cNcwDKha9xV9OhmniFq+hqzf8p1GWEC/72PIkQa7T9uu3/aZF5vnvRgZIdXNMHdYU9/ogSd8EIW/M1Dto/bWJTa7w";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final List<String> INCOME = Arrays.asList("5", "53", "54");
    private static final String[] STATES = {"", "转让中", "已转完", "已取消"};
    private static final String INV = "investment_id,bid_sn,bid_name,type,create_time,income_date,deadline,annualized_rate,"
            + "max_annualized_rate,premium_annualized_rate,premium_interest,investment_balance,debt_id";
    private static final String INV_LOG = "create_time,type,debt_id,bid_name,bid_sn,investment_amount,investment_balance,"
            + "annualized_rate,premium_annualized_rate,income_date";
    private static final String CREDIT = "id,bid_sn,bid_name,type,investment_id,amount,remain_amount,status,annualized_rate,"
            + "premium_annualized_rate,income_date,deadline,remain_period,investment_amount_min,interest_method,"
            + "repurchase_method,security_assurance,assets_valuation,income_url,risk_url,bid_url";

    interface Api {
        Object call(Map<String, String> p, User u) throws Exception;
    }

    interface Op {
        void run() throws Fail;
    }

    static class Fail extends Exception {
        final String status;

        Fail(String msg) {
            this("2", msg);
        }

        Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static class User {
        final String phone;
        String password, payPassword, name, photo;
        boolean paySet;
        BigDecimal balance = BigDecimal.ZERO;
        JSONObject card, pendingCard;
        final List<JSONObject> logs = new ArrayList<>(), invLogs = new ArrayList<>(), grants = new ArrayList<>(), expLogs = new ArrayList<>(),
                signCards = new ArrayList<>(), cards = new ArrayList<>();

        User(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }
    }

    private final Map<String, Api> apis = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, User> users = new HashMap<>(), sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Op> orders = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final List<JSONObject> investments = new ArrayList<>(), cessions = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private JSONObject data;
    private HttpServer http;
    private String base;
    private int seq = 10000;

    public static void main(String[] args) throws IOException {
        System.out.println("API server stand-in at " + new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Listens on 127.0.0.1 (port 0 = a free one) and returns the base URL, e.g. http://127.0.0.1:8080. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        data = JSON.parseObject(read(ApiServer.class.getResourceAsStream("/api-data.json")).replace("{base}", base));
        cessions.addAll(select(data.getJSONArray("debts"), r -> true));
        investments.addAll(select(data.getJSONArray("investments"), r -> true));
        routes();
        http.createContext("/", this::handle);
        http.start();
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The verification code last issued to the phone (null if none is pending). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Completes a pending custody order (its id or its page URL), as the custody would; false if it can't. */
    public synchronized boolean markPaid(String order) {
        String id = order.substring(order.lastIndexOf('/') + 1);
        Op op = orders.get(id);
        if (op == null || paid.contains(id)) {
            return false;
        }
        try {
            op.run();
        } catch (Fail f) {
            return false;
        }
        return paid.add(id);
    }

    private void open(String name, Api api) {
        open.add(name);
        apis.put(name, api);
    }

    private void auth(String name, Api api) {
        apis.put(name, api);
    }

    private void routes() {
        open("getBannerList", (p, u) -> page(p, select(data.getJSONArray("banners"), r -> r.getString("type").equals(p.get("type"))), "banner_url,banner_name,image"));
        open("getNews", (p, u) -> page(p, select(data.getJSONArray("news"), r -> true), null));
        open("getBankList", (p, u) -> data.getJSONArray("banks"));
        open("getVersion", (p, u) -> data.getJSONObject("version"));
        open("beforeInvest", (p, u) -> data.getJSONObject("knowledge"));
        open("getRepurchaseRule", (p, u) -> row("repurchase_rule", data.getString("repurchase_rule")));
        open("mainBid", (p, u) -> bid(data.getString("mainBid")));
        open("getStaticInfo", (p, u) -> bid(p.get("bid_sn")));
        open("getFixedBidList", (p, u) -> page(p, select(data.getJSONArray("bids"), r -> true), null));
        open("getCurrentList", (p, u) -> page(p, select(data.getJSONArray("bids"), ApiServer::current), "bid_name,annualized_rate,people,total_amount,status,bid_sn"));
        open("getLastCurrentBid", (p, u) -> lastCurrent());
        open("getInvestors", (p, u) -> page(p, select(investments, i -> i.getString("bid_sn").equals(p.get("bid_sn"))), "create_time,user_name,investment_amount"));
        // With a bid_sn, both answer the transfers of that bid (the creditor records): debtBids those of a
        // fixed-term bid, currentDebtBids those of a demand one.
        Function<Boolean, Api> records = current -> (p, u) -> {
            List<JSONObject> list = select(cessions, c -> current(c) == current && c.getString("bid_sn").equals(p.get("bid_sn")));
            return row("total", String.valueOf(list.size()), "list", page(p, list.stream().map(c -> row("status", STATES[c.getIntValue("status")],
                    "amount", c.get("amount"), "user_name", mask(c.getString("_user")))).collect(Collectors.toList()), null));
        };
        open("debtBids", (p, u) -> p.containsKey("bid_sn") ? records.apply(false).call(p, u)
                : page(p, select(cessions, c -> !current(c) && onSale(c)).stream().map(this::credit).collect(Collectors.toList()), CREDIT));
        open("currentDebtBids", records.apply(true));

        open("getValidCode", (p, u) -> {
            String phone = p.get("user_mobile");
            if (phone == null || phone.length() != 11) {
                throw new Fail("手机号码格式不正确");
            }
            issue(phone);
            return null;
        });
        open("register", (p, u) -> {
            String phone = p.get("user_mobile");
            if (users.containsKey(phone)) {
                throw new Fail("该手机号已注册");
            }
            check(phone, rsaText(p.get("vcode")));
            User n = new User(phone, rsaText(p.get("password")));
            for (JSONObject g : select(data.getJSONObject("experience").getJSONArray("grants"), r -> true)) {
                n.grants.add(row("experience_amount", g.get("experience_amount"), "create_time", now()));
            }
            for (JSONObject r : select(data.getJSONArray("signCards"), r -> true)) {
                n.signCards.add(row("type", r.get("type"), "rate", r.get("rate"), "create_time", now(), "status", r.get("status")));
            }
            for (JSONObject r : select(data.getJSONArray("cards"), r -> true)) {
                n.cards.add((JSONObject) r.clone());
            }
            User parent = users.get(p.get("parent_mobile"));
            if (parent != null) {
                BigDecimal reward = new BigDecimal(data.getString("invite_reward"));
                parent.balance = parent.balance.add(reward);
                log(parent, "54", "邀请好友奖励", reward);
            }
            users.put(phone, n);
            return row("token", login(n));
        });
        open("loginByPassword", (p, u) -> {
            User m = users.get(p.get("user_mobile"));
            if (m == null || !m.password.equals(rsaText(p.get("password")))) {
                throw new Fail("用户名或密码错误");
            }
            return row("token", login(m), "is_audit", m.name != null ? "1" : "0", "vip_rate", "0", "is_bind_bank_card", m.card != null ? "1" : "0",
                    "is_pay_password", m.paySet ? "1" : "0", "user_name", m.name == null ? "" : m.name, "photo", m.photo == null ? "" : base + "/photo/" + m.phone);
        });
        open("loginBytoken", (p, u) -> {
            if (!sessions.containsKey(rsaText(p.get("token")))) {
                throw new Fail("102", "请重新登录！");
            }
            return null;
        });
        open("forgetPassword", (p, u) -> {
            User m = users.get(p.get("user_mobile"));
            if (m == null) {
                throw new Fail("该手机号未注册");
            }
            check(m.phone, rsaText(p.get("vcode")));
            m.password = rsaText(p.get("new_password"));
            return null;
        });

        auth("changePassword", (p, u) -> {
            if (!u.password.equals(p.get("password"))) {
                throw new Fail("用户名或密码错误");
            }
            u.password = p.get("new_password");
            return null;
        });
        auth("certification", (p, u) -> {
            if (empty(p.get("user_name")) || empty(p.get("id_number"))) {
                throw new Fail("请输入姓名和身份证号码");
            }
            u.name = p.get("user_name");
            return null;
        });
        auth("setPhoto", (p, u) -> {
            u.photo = p.get("photo");
            return null;
        });
        auth("feedback", (p, u) -> {
            if (empty(p.get("content"))) {
                throw new Fail("请输入您要反馈的内容！");
            }
            return null;
        });
        auth("getUserBalance", (p, u) -> row("balance", fmt(u.balance), "current_invest", lastCurrent().get("current_invest")));
        auth("getUserInfo", (p, u) -> {
            BigDecimal invested = sum(holdings(u, null), "investment_balance").add(sum(selling(u), "remain_amount"));
            List<JSONObject> income = select(u.logs, l -> INCOME.contains(l.getString("_type")));
            return row("user_money", fmt(u.balance), "investment_amount", fmt(invested), "total_assets", fmt(u.balance.add(invested)),
                    "total_income", fmt(sum(income, "amount")), "Today_income", fmt(sum(select(income, l -> l.getString("create_time").startsWith(today())), "amount")));
        });

        auth("bindBankCard", (p, u) -> {
            audited(u);
            List<JSONObject> bank = select(data.getJSONArray("banks"), b -> b.getString("bank_code").equals(p.get("bank_code")));
            if (bank.isEmpty() || empty(p.get("bank_account"))) {
                throw new Fail("请选择开户行并输入储蓄卡卡号！");
            }
            u.pendingCard = row("bank_account", p.get("bank_account"), "bank_name", bank.get(0).get("bank_name"),
                    "bank_logo", bank.get(0).get("bank_logo"), "reserved_phone", p.get("reserved_phone"));
            issue(p.get("reserved_phone"));
            return null;
        });
        auth("bindBankCardConfirm", (p, u) -> {
            if (u.pendingCard == null) {
                throw new Fail("请先获取验证码");
            }
            check(u.pendingCard.getString("reserved_phone"), p.get("valid_code"));
            u.card = u.pendingCard;
            u.pendingCard = null;
            return null;
        });
        auth("unbindBankCard", (p, u) -> {
            card(u);
            if (u.balance.signum() > 0) {
                throw new Fail("请将全部资金提现到原银行卡！");
            }
            u.card = null;
            return null;
        });
        auth("myBankCard", (p, u) -> Collections.singletonList(pick(card(u), "bank_account,bank_logo,bank_name")));

        auth("isSetPayPassword", (p, u) -> {
            if (!u.paySet) {
                throw new Fail("您尚未设置支付密码");
            }
            return null;
        });
        auth("setPayPassword", (p, u) -> {
            audited(u);
            if (u.paySet) {
                throw new Fail("您已成功设置过支付密码");
            }
            if (!p.containsKey("pay_password")) {
                return custody(() -> u.paySet = true);
            }
            check(u.phone, p.get("vcode"));
            u.payPassword = p.get("pay_password");
            u.paySet = true;
            return null;
        });
        auth("changePayPassword", (p, u) -> {
            if (u.payPassword == null || !u.payPassword.equals(p.get("pay_password"))) {
                throw new Fail("原支付密码错误");
            }
            u.payPassword = p.get("new_password");
            return null;
        });
        auth("forgetPayPassword", (p, u) -> {
            if (!card(u).getString("bank_account").equals(p.get("bank_account"))) {
                throw new Fail("银行卡号不正确");
            }
            check(u.phone, p.get("vcode"));
            u.payPassword = p.get("new_password");
            u.paySet = true;
            return null;
        });

        auth("deposit", (p, u) -> {
            ready(u);
            BigDecimal amt = money(p.get("amount"));
            return custody(() -> {
                u.balance = u.balance.add(amt);
                log(u, "1", "充值", amt);
            });
        });
        auth("withdraw", (p, u) -> {
            ready(u);
            BigDecimal amt = money(p.get("amount"));
            enough(u, amt);
            return custody(() -> {
                enough(u, amt);
                u.balance = u.balance.subtract(amt);
                log(u, "2", "提现", amt.negate());
            });
        });
        auth("saveInvestment", (p, u) -> {
            JSONObject bid = bid(p.get("bid_sn"));
            BigDecimal amt = money(p.get("investment_amount"));
            ready(u);
            investable(bid, amt);
            enough(u, amt);
            return custody(() -> {
                investable(bid, amt);
                enough(u, amt);
                u.balance = u.balance.subtract(amt);
                BigDecimal left = amt;
                // A current investment first takes over the transfers waiting on the same bid.
                for (JSONObject c : select(cessions, c -> current(bid) && current(c) && onSale(c)
                        && c.get("bid_sn").equals(bid.get("bid_sn")) && !u.phone.equals(c.get("_user")))) {
                    BigDecimal take = left.min(dec(c, "remain_amount"));
                    sell(c, take);
                    left = left.subtract(take);
                    if (left.signum() == 0) {
                        break;
                    }
                }
                if (left.signum() > 0) {
                    fill(bid, left);
                }
                invest(u, bid, amt, null);
                log(u, "3", "投资" + bid.getString("bid_name"), amt.negate());
            });
        });
        auth("acceptCession", (p, u) -> {
            JSONObject c = cession(p.get("id"));
            BigDecimal amt = money(p.get("amount"));
            ready(u);
            if (u.phone.equals(c.get("_user"))) {
                throw new Fail("不能承接自己转让的债权");
            }
            acceptable(c, amt);
            BigDecimal pay = payable(c, amt);
            enough(u, pay);
            return custody(() -> {
                acceptable(c, amt);
                enough(u, pay);
                u.balance = u.balance.subtract(pay);
                sell(c, amt);
                JSONObject bid = findBid(c.getString("bid_sn"));
                invest(u, bid, amt, c);
                log(u, "3", "承接" + bid.getString("bid_name"), pay.negate());
            });
        });
        auth("redeem", (p, u) -> {
            JSONObject inv = held(u, p.get("investment_id"));
            BigDecimal bal = dec(inv, "investment_balance"), premium = dec(inv, "premium_interest");
            if (money(p.get("amount")).compareTo(bal) != 0) {
                throw new Fail("回购金额应为全部持有金额");
            }
            balance(inv, BigDecimal.ZERO);
            u.balance = u.balance.add(bal).add(premium);
            log(u, "4", "回购" + inv.getString("bid_name"), bal);
            if (premium.signum() > 0) {
                log(u, "5", "回购溢价收益", premium);
            }
            invLog(u, inv, "3", bal);
            return null;
        });
        auth("cession", (p, u) -> {
            JSONObject inv = held(u, p.get("investment_id"));
            if (current(inv) || "0".equals(inv.getString("type"))) {
                throw new Fail("该投资不可转让");
            }
            try {
                new BigDecimal(p.get("annualized_rate"));
            } catch (RuntimeException e) {
                throw new Fail("请输入正确的转化年利率！");
            }
            return cede(u, inv, money(p.get("amount")), p.get("annualized_rate"));
        });
        auth("currentCession", (p, u) -> {
            JSONObject inv = held(u, p.get("investment_id"));
            if (!current(inv)) {
                throw new Fail("该投资不可转出");
            }
            return cede(u, inv, money(p.get("amount")), "0.00");
        });
        Api cancel = (p, u) -> {
            JSONObject c = cession(p.get("id"));
            if (!u.phone.equals(c.get("_user")) || !onSale(c)) {
                throw new Fail("该转让无法取消");
            }
            JSONObject inv = select(investments, i -> i.get("investment_id").equals(c.get("investment_id"))).get(0);
            BigDecimal rest = dec(c, "remain_amount");
            balance(inv, dec(inv, "investment_balance").add(rest));
            c.put("status", "3");
            c.put("update_time", now());
            invLog(u, inv, "4", rest);
            return null;
        };
        auth("cancelCession", cancel);
        auth("cancelCurrentCession", cancel);

        auth("getInvestments", (p, u) -> page(p, holdings(u, false), INV));
        auth("getCureentInvestments", (p, u) -> page(p, holdings(u, true), INV));
        auth("getInvestmentsForRedeem", (p, u) -> page(p, holdings(u, null).stream().map(i -> {
            JSONObject r = pick(i, INV);
            r.put("amount", i.get("investment_balance"));
            return r;
        }).collect(Collectors.toList()), null));
        auth("myInvestmentLog", (p, u) -> page(p, select(u.invLogs, l -> !l.getBooleanValue("_current")), INV_LOG));
        auth("myCurrentInvestmentLog", (p, u) -> page(p, select(u.invLogs, l -> l.getBooleanValue("_current")), INV_LOG));
        auth("myAssigningDebtBids", (p, u) -> page(p, selling(u).stream().map(c -> {
            JSONObject r = pick(c, "id,bid_name,update_time,annualized_rate,premium_annualized_rate,income_date,type");
            r.put("amount", c.get("remain_amount"));
            return r;
        }).collect(Collectors.toList()), null));
        auth("myAssignedDebtBids", (p, u) -> page(p, assigned(u, false), null));
        auth("myAssignedCurrentDebtBids", (p, u) -> page(p, assigned(u, true), null));
        auth("getAccountLog", (p, u) -> page(p, select(u.logs, l -> empty(p.get("change_type")) || l.get("_type").equals(p.get("change_type"))), "create_time,change_desc,amount,status"));
        auth("getInvestIncomeLog", (p, u) -> page(p, select(u.logs, l -> "5".equals(l.get("_type"))), "create_time,change_desc,amount"));
        auth("getActivityIncomeLog", (p, u) -> page(p, select(u.logs, l -> l.get("_type").equals(p.get("change_type"))), "create_time,change_desc,amount"));

        auth("myExperience", (p, u) -> {
            JSONObject e = data.getJSONObject("experience");
            JSONObject r = pick(e, "product_sn,annualized_rate,period,investment_amount_min");
            r.putAll(row("sum", fmt(experience(u)), "total_amount", fmt(sum(u.grants, "experience_amount"))));
            return r;
        });
        auth("experienceList", (p, u) -> page(p, u.grants, null));
        auth("experienceLog", (p, u) -> page(p, u.expLogs, null));
        auth("saveExperienceInvestment", (p, u) -> {
            JSONObject e = data.getJSONObject("experience");
            BigDecimal amt = money(p.get("investment_amount"));
            if (!e.getString("product_sn").equals(p.get("product_sn")) || amt.compareTo(dec(e, "investment_amount_min")) < 0) {
                throw new Fail("您的投资金额不足" + e.getString("investment_amount_min") + "元");
            }
            if (amt.compareTo(experience(u)) > 0) {
                throw new Fail("您的投资金额超过了可投资金额");
            }
            BigDecimal interest = amt.multiply(dec(e, "annualized_rate")).multiply(dec(e, "period")).divide(new BigDecimal(36500), 2, RoundingMode.HALF_UP);
            u.balance = u.balance.add(interest);
            log(u, "53", "体验金收益", interest);
            u.expLogs.add(0, row("investment_amount", fmt(amt), "annualized_rate", e.get("annualized_rate"), "period", e.get("period"),
                    "remainDay", e.get("period"), "income_date", today(), "accruedInterest", fmt(interest)));
            return null;
        });
        auth("getSignCard", (p, u) -> page(p, select(u.signCards, r -> r.getString("type").equals(p.get("type"))), "rate,create_time,status"));
        auth("getCard", (p, u) -> page(p, select(u.cards, r -> r.getString("type").equals(p.get("type"))), "name,endtime,status"));
    }

    // ---- the wire ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        synchronized (this) {
            User owner = users.get(name);
            if (path.startsWith("/custody/")) {
                type = "text/html; charset=utf-8";
                String state = !orders.containsKey(name) ? "不存在" : paid.contains(name) ? "已完成" : "待支付";
                code = orders.containsKey(name) ? 200 : 404;
                body = ("<html><body><h3>资金托管</h3><p>订单 " + name + "：" + state + "</p></body></html>").getBytes(UTF8);
            } else if (path.startsWith("/photo/") && owner != null && owner.photo != null) {
                type = "image/jpeg";
                body = Base64.getMimeDecoder().decode(owner.photo);
            } else if (!"POST".equals(ex.getRequestMethod())) {
                code = 404;
                body = "not found".getBytes(UTF8);
            } else {
                body = reply(name, form(read(ex.getRequestBody()))).getBytes(UTF8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private String reply(String name, Map<String, String> form) {
        JSONObject out = new JSONObject(true);
        try {
            String token = null;
            User user = null;
            Map<String, String> p;
            if (form.containsKey("aesjson")) {
                try {
                    token = rsaText(form.get("rsatoken"));
                } catch (Exception e) {
                    throw new Fail("102", "请重新登录！");
                }
                user = sessions.get(token);
                if (user == null) {
                    throw new Fail("102", "请重新登录！");
                }
                p = params(aes(false, token, form.get("aesjson")));
            } else {
                p = params(form.get("json"));
            }
            if (!signed(p)) {
                throw new Fail("0", "签名错误");
            }
            Api api = apis.get(name);
            if (api == null) {
                throw new Fail("0", "没有这个接口：" + name);
            }
            if (user == null && !open.contains(name)) {
                throw new Fail("102", "请重新登录！");
            }
            Object result = api.call(p, user);
            out.put("status", "1");
            out.put("msg", "成功");
            if (result != null) {
                String text = JSON.toJSONString(result);
                out.put("data", token != null ? aes(true, token, text) : result instanceof String ? text : result);
            }
        } catch (Fail f) {
            out.put("status", f.status);
            out.put("msg", f.getMessage());
        } catch (Exception e) {
            out.put("status", "0");
            out.put("msg", String.valueOf(e));
        }
        return out.toJSONString();
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static Map<String, String> params(String json) {
        JSONObject o = JSON.parseObject(json);
        Map<String, String> p = new HashMap<>();
        for (String k : o.keySet()) {
            p.put(k, o.getString(k));
        }
        return p;
    }

    private static boolean signed(Map<String, String> p) throws Exception {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(s.toString().getBytes(UTF8));
        return String.format("%032x", new BigInteger(1, md5)).equals(p.get("sign"));
    }

    private static byte[] rsa(int mode, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(mode, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        return c.doFinal(in);
    }

    private static String rsaText(String base64) throws Exception {
        return new String(rsa(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(base64)), UTF8);
    }

    private static String aes(boolean encrypt, String token, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(token.getBytes(UTF8)), "AES"),
                new IvParameterSpec(new byte[16]));
        return encrypt ? Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(UTF8))) : new String(c.doFinal(Base64.getMimeDecoder().decode(text)), UTF8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), UTF8);
    }

    // ---- accounts ----

    private String login(User u) throws Exception {
        String token = String.format("%032x", new BigInteger(128, random));
        sessions.put(token, u);
        return Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, token.getBytes(UTF8)));
    }

    private void issue(String phone) {
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
    }

    private void check(String phone, String code) throws Fail {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Fail("验证码错误");
        }
        codes.remove(phone);
    }

    private static void audited(User u) throws Fail {
        if (u.name == null) {
            throw new Fail("您尚未设置实名信息");
        }
    }

    private static JSONObject card(User u) throws Fail {
        if (u.card == null) {
            throw new Fail("您尚未绑卡");
        }
        return u.card;
    }

    private static void ready(User u) throws Fail {
        audited(u);
        card(u);
        if (!u.paySet) {
            throw new Fail("您尚未设置支付密码");
        }
    }

    private static void enough(User u, BigDecimal amt) throws Fail {
        if (u.balance.compareTo(amt) < 0) {
            throw new Fail("您的余额已不足，请充值");
        }
    }

    private static void log(User u, String type, String desc, BigDecimal amount) {
        u.logs.add(0, row("create_time", now(), "change_desc", desc, "amount", fmt(amount), "status", "成功", "_type", type));
    }

    private String custody(Op op) {
        String id = String.valueOf(seq++);
        orders.put(id, op);
        return base + "/custody/" + id;
    }

    private BigDecimal experience(User u) {
        return sum(u.grants, "experience_amount").subtract(sum(u.expLogs, "investment_amount"));
    }

    // ---- bids, investments, transfers ----

    private JSONObject findBid(String sn) {
        List<JSONObject> found = select(data.getJSONArray("bids"), b -> b.getString("bid_sn").equals(sn));
        return found.isEmpty() ? null : found.get(0);
    }

    private JSONObject bid(String sn) throws Fail {
        JSONObject bid = findBid(sn);
        if (bid == null) {
            throw new Fail("标的不存在");
        }
        return bid;
    }

    private JSONObject lastCurrent() {
        List<JSONObject> list = select(data.getJSONArray("bids"), ApiServer::current);
        return list.get(list.size() - 1);
    }

    private static boolean current(JSONObject row) {
        return "1".equals(row.getString("type"));
    }

    private static boolean onSale(JSONObject cession) {
        return "1".equals(cession.getString("status"));
    }

    private static void investable(JSONObject bid, BigDecimal amt) throws Fail {
        if (!"1".equals(bid.getString("status"))) {
            throw new Fail("本标已满，请期待下期。");
        }
        if (amt.compareTo(dec(bid, "investment_amount_min")) < 0) {
            throw new Fail("最少要投资" + bid.getString("investment_amount_min") + "元");
        }
        if (amt.compareTo(dec(bid, "investment_amount_upper")) > 0) {
            throw new Fail("投资限额" + bid.getString("investment_amount_upper") + "元");
        }
        if (amt.compareTo(dec(bid, "remain")) > 0) {
            throw new Fail("投资金额应小于剩余可投金额！");
        }
    }

    private static void acceptable(JSONObject cession, BigDecimal amt) throws Fail {
        if (!onSale(cession) || amt.compareTo(dec(cession, "remain_amount")) > 0) {
            throw new Fail("投资金额应小于剩余可投金额！");
        }
    }

    private static void fill(JSONObject bid, BigDecimal amt) {
        BigDecimal total = dec(bid, "total_amount"), done = dec(bid, "current_amount").add(amt);
        boolean open = done.compareTo(total) < 0;
        bid.putAll(row("current_amount", fmt(done), "remain", fmt(total.subtract(done)), "percent", done.multiply(HUNDRED).divide(total, 0, RoundingMode.DOWN) + "%",
                "people", String.valueOf(bid.getIntValue("people") + 1), "status", open ? "1" : "2", "current_invest", open ? "1" : "0"));
    }

    private void invest(User u, JSONObject bid, BigDecimal amt, JSONObject debt) {
        JSONObject inv = row("investment_id", String.valueOf(seq++), "bid_sn", bid.get("bid_sn"), "bid_name", bid.get("bid_name"), "type", bid.get("type"),
                "annualized_rate", bid.get("annualized_rate"), "max_annualized_rate", bid.get("max_annualized_rate"),
                "premium_annualized_rate", (debt == null ? bid : debt).get("premium_annualized_rate"), "debt_id", debt == null ? "0" : debt.get("id"),
                "create_time", now(), "income_date", today(), "deadline", debt == null ? deadline(bid) : debt.get("deadline"),
                "investment_amount", fmt(amt), "user_name", mask(u.phone), "_user", u.phone);
        balance(inv, amt);
        investments.add(0, inv);
        invLog(u, inv, "1", amt);
    }

    private static String deadline(JSONObject bid) {
        int n = bid.getIntValue("period");
        String unit = bid.getString("unit");
        LocalDate d = LocalDate.now();
        return (unit.contains("年") ? d.plusYears(n) : unit.contains("月") ? d.plusMonths(n) : d.plusDays(n)).toString();
    }

    private static void balance(JSONObject inv, BigDecimal bal) {
        inv.put("investment_balance", fmt(bal));
        inv.put("premium_interest", fmt(bal.multiply(dec(inv, "premium_annualized_rate")).divide(HUNDRED, 2, RoundingMode.HALF_UP)));
    }

    private static void invLog(User u, JSONObject inv, String type, BigDecimal amt) {
        JSONObject r = pick(inv, "debt_id,bid_name,bid_sn,investment_balance,annualized_rate,premium_annualized_rate,income_date");
        r.putAll(row("create_time", now(), "type", type, "investment_amount", fmt(amt), "_current", current(inv)));
        u.invLogs.add(0, r);
    }

    private List<JSONObject> holdings(User u, Boolean current) {
        return select(investments, i -> u.phone.equals(i.get("_user")) && dec(i, "investment_balance").signum() > 0 && (current == null || current(i) == current));
    }

    private JSONObject held(User u, String id) throws Fail {
        List<JSONObject> found = select(holdings(u, null), i -> i.get("investment_id").equals(id));
        if (found.isEmpty()) {
            throw new Fail("投资记录不存在");
        }
        return found.get(0);
    }

    private JSONObject cession(String id) throws Fail {
        List<JSONObject> found = select(cessions, c -> c.get("id").equals(id));
        if (found.isEmpty()) {
            throw new Fail("债权不存在");
        }
        return found.get(0);
    }

    private Object cede(User u, JSONObject inv, BigDecimal amt, String rate) throws Fail {
        BigDecimal bal = dec(inv, "investment_balance");
        if (amt.compareTo(bal) > 0) {
            throw new Fail("转让金额不能超过持有金额");
        }
        balance(inv, bal.subtract(amt));
        cessions.add(0, row("id", String.valueOf(seq++), "bid_sn", inv.get("bid_sn"), "bid_name", inv.get("bid_name"), "type", inv.get("type"),
                "investment_id", inv.get("investment_id"), "amount", fmt(amt), "remain_amount", fmt(amt), "annualized_rate", inv.get("annualized_rate"),
                "premium_annualized_rate", rate, "status", "1", "income_date", inv.get("income_date"), "deadline", inv.get("deadline"),
                "update_time", now(), "_user", u.phone));
        invLog(u, inv, "2", amt);
        return null;
    }

    /** Pays the seller (if a user here) for part of a transfer: the amount with its premium. */
    private void sell(JSONObject cession, BigDecimal amt) {
        BigDecimal rest = dec(cession, "remain_amount").subtract(amt);
        cession.putAll(row("remain_amount", fmt(rest), "update_time", now(), "status", rest.signum() == 0 ? "2" : "1"));
        User seller = users.get(cession.getString("_user"));
        if (seller != null) {
            BigDecimal pay = payable(cession, amt);
            seller.balance = seller.balance.add(pay);
            log(seller, "4", "债权转让", pay);
        }
    }

    /** What taking up part of a transfer costs, as the take-up screen shows it: amount + amount x premium rate / 100. */
    private static BigDecimal payable(JSONObject cession, BigDecimal amt) {
        return amt.add(amt.multiply(dec(cession, "premium_annualized_rate")).divide(HUNDRED, 2, RoundingMode.HALF_EVEN));
    }

    /** The user's own transfers still on sale. */
    private List<JSONObject> selling(User u) {
        return select(cessions, c -> u.phone.equals(c.get("_user")) && onSale(c));
    }

    private JSONObject credit(JSONObject cession) {
        JSONObject r = new JSONObject();
        r.putAll(findBid(cession.getString("bid_sn")));
        r.putAll(cession);
        r.put("remain_period", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(cession.getString("deadline")))) + "天");
        return r;
    }

    private List<JSONObject> assigned(User u, boolean current) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : cessions) {
            BigDecimal sold = dec(c, "amount").subtract(dec(c, "remain_amount"));
            if (u.phone.equals(c.get("_user")) && current(c) == current && sold.signum() > 0) {
                JSONObject r = pick(c, "id,bid_name,update_time,annualized_rate,premium_annualized_rate,income_date");
                r.put("amount", fmt(sold));
                rows.add(r);
            }
        }
        return rows;
    }

    // ---- rows ----

    private static JSONObject row(Object... kv) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    private static JSONObject pick(JSONObject from, String fields) {
        JSONObject r = new JSONObject(true);
        for (String f : fields.split(",")) {
            r.put(f, from.get(f));
        }
        return r;
    }

    private static List<JSONObject> select(Collection<?> rows, Predicate<JSONObject> f) {
        return rows.stream().map(o -> (JSONObject) o).filter(f).collect(Collectors.toList());
    }

    /** The page-th slice of offset rows (default page 1, offset 10), each cut to the fields if given. */
    private static List<JSONObject> page(Map<String, String> p, List<JSONObject> rows, String fields) {
        int page = number(p.get("page"), 1), size = number(p.get("offset"), 10);
        List<JSONObject> out = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * size); page > 0 && i < Math.min(rows.size(), page * size); i++) {
            out.add(fields == null ? rows.get(i) : pick(rows.get(i), fields));
        }
        return out;
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static BigDecimal money(String s) throws Fail {
        try {
            BigDecimal m = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
            if (m.signum() > 0) {
                return m;
            }
        } catch (RuntimeException e) {
            // falls through to the refusal
        }
        throw new Fail("请输入正确金额！");
    }

    private static BigDecimal dec(JSONObject row, String field) {
        return new BigDecimal(row.getString(field));
    }

    private static BigDecimal sum(List<JSONObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject r : rows) {
            total = total.add(dec(r, field));
        }
        return total;
    }

    private static String fmt(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String mask(String phone) {
        return phone == null ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String today() {
        return LocalDate.now().toString();
    }
}
