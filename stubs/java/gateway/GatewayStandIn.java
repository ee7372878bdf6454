// Stand-in for the recharge gateway, the app's REST server, which can't be had here: a MockWebServer
// on 127.0.0.1 that serves every endpoint of the app's Retrofit interfaces (com.m4u.ayla.recharge.api)
// and keeps real state: terminals and their one-time activation tokens, user PINs and sessions
// (x-api-key), forgot-PIN codes, balances that recharges hold and give back, invoices, the product
// portfolio, recharges by terminal NSU (authorize, confirm, undo) and the report of confirmed ones.
// Only the seeded terminals and products are fixed; every answer is worked out from that state.
package gateway;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class GatewayStandIn {
    private static final String API = "/ayla-tms-recharge-app/api";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Locale PT_BR = new Locale("pt", "BR");
    private static final Pattern TERMINAL_IN_PATH = Pattern.compile("/terminal/([^/]+)/");
    // MockWebServer logs each request at INFO; held here so the level sticks
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private record Value(String displayName, long cents, String description) {}

    private record Product(long code, String displayName, String carrier, String type, List<Value> values) {}

    private record Invoice(long ticketNumber, LocalDate expiration, LocalDate payment, long soldCents) {}

    private static final class Terminal {
        final String logicalNumber, dmoEcNumber, commercialEstablishmentCode;
        final long userId;
        long balanceCents;
        final long limitCents;
        final List<Invoice> invoices = new ArrayList<>();

        Terminal(String logicalNumber, String dmoEcNumber, String commercialEstablishmentCode, long userId,
                 long balanceCents, long limitCents) {
            this.logicalNumber = logicalNumber;
            this.dmoEcNumber = dmoEcNumber;
            this.commercialEstablishmentCode = commercialEstablishmentCode;
            this.userId = userId;
            this.balanceCents = balanceCents;
            this.limitCents = limitCents;
        }
    }

    private static final class Recharge {
        final Terminal terminal;
        final long terminalNsu, rechargeNsu, cents;
        final Product product;
        final String target, receipt;
        final LocalDateTime at = LocalDateTime.now().withNano(0);
        String status = "AUTHORIZED";

        Recharge(Terminal terminal, long terminalNsu, long rechargeNsu, Product product, String target, long cents,
                 String receipt) {
            this.terminal = terminal;
            this.terminalNsu = terminalNsu;
            this.rechargeNsu = rechargeNsu;
            this.product = product;
            this.target = target;
            this.cents = cents;
            this.receipt = receipt;
        }
    }

    /** An answer that stops a request: an error status with its Portuguese title and message. */
    private static final class Refusal extends RuntimeException {
        final int status;
        final String title;

        Refusal(int status, String title, String message) {
            super(message);
            this.status = status;
            this.title = title;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final JsonAdapter<Object> json = new Moshi.Builder()
            .add(BigDecimal.class, new JsonAdapter<BigDecimal>() {
                @Override
                public BigDecimal fromJson(JsonReader reader) throws IOException {
                    return new BigDecimal(reader.nextString());
                }

                @Override
                public void toJson(JsonWriter writer, BigDecimal value) throws IOException {
                    writer.value(value);
                }
            })
            .build().adapter(Object.class).serializeNulls();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Terminal> terminals = new LinkedHashMap<>();
    private final List<Product> products = new ArrayList<>();
    private final Map<Long, String> pins = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> activationTokens = new HashMap<>();
    private final Map<Long, String> forgotPinCodes = new HashMap<>();
    private final Set<String> revoked = new HashSet<>();
    private final List<Recharge> recharges = new ArrayList<>();
    private long nextRechargeNsu = 700001;
    private Integer failNextAuthorize;

    public GatewayStandIn() {
        LocalDate today = LocalDate.now();
        Terminal first = new Terminal("40010001", "1020304050", "0099887766", 501L, 50000, 30000);
        first.invoices.add(new Invoice(880001, today.minusDays(35), today.minusDays(37), 125000));
        first.invoices.add(new Invoice(880002, today.minusDays(5), null, 98000));
        first.invoices.add(new Invoice(880003, today.plusDays(10), null, 64000));
        terminals.put(first.logicalNumber, first);
        terminals.put("40010002", new Terminal("40010002", "1020304060", "0099887755", 502L, 8000, 0));
        pins.put(502L, "246810");

        String[][] phone = {{"TIM", "TIM", "10,15,20,30,50"}, {"VIVO", "Vivo", "10,15,20,35,50"},
                {"CLARO", "Claro", "10,13,20,30,50"}, {"OI", "Oi", "10,15,20,30,50"},
                {"ALGAR", "Algar", "10,20,30"}, {"NEXTEL", "Nextel", "20,30,50"},
                {"SERCOMTEL", "Sercomtel", "10,20,30"}};
        for (int i = 0; i < phone.length; i++) {
            List<Value> values = new ArrayList<>();
            for (String reais : phone[i][2].split(",")) {
                long cents = Long.parseLong(reais) * 100;
                values.add(new Value(money(cents), cents, null));
            }
            products.add(new Product(i + 1, phone[i][1], phone[i][0], "PHONE", values));
        }
        // Claro TV comes as carrier CLARO with product type TV (the app draws the Claro TV icon for that)
        products.add(new Product(20, "Claro TV", "CLARO", "TV", List.of(
                new Value("Recarga Semanal", 1990, "7 dias, 80 canais"),
                new Value("Recarga Quinzenal", 3490, "15 dias, 80 canais"),
                new Value("Recarga Mensal", 5990, "30 dias, 120 canais"),
                new Value("Recarga Mensal HD", 8990, "30 dias, 150 canais com HD"))));
        String[][] giftCards = {{"Google Play", "15,30,50,100"}, {"Razer", "25,50,100"}, {"Deezer", "20,60"},
                {"Spotify", "17,34,51"}, {"Netflix", "35,70,150"}, {"Uber", "20,50,100"}, {"Uber Eats", "25,50"},
                {"Garena Freefire", "10,20,50"}, {"McAfee Total Protection", "100,150"}, {"RiHappy", "50,100"},
                {"Outback", "50,100,200"}, {"PlayStation (PS4 e PS5)", "30,60,100,250"}, {"iFood", "25,50,100"},
                {"Xbox Live Gold", "40,120"}, {"Xbox Cart\u00e3o Presente", "50,100,200"},
                {"Xbox Game Pass", "30,45"}};
        for (int i = 0; i < giftCards.length; i++) {
            List<Value> values = new ArrayList<>();
            for (String reais : giftCards[i][1].split(",")) {
                long cents = Long.parseLong(reais) * 100;
                values.add(new Value(money(cents), cents, "Cart\u00e3o presente " + giftCards[i][0] + " de " + money(cents)));
            }
            products.add(new Product(101 + i, giftCards[i][0], "EPAY", "ENTERTAINMENT", values));
        }
    }

    /** Starts the server on 127.0.0.1 and answers the base URL to give the app's Retrofit. */
    public String start() {
        SERVER_LOG.setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "http://127.0.0.1:" + server.getPort() + "/mobile-app/";
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A fresh one-time 6-digit activation token for the first terminal. */
    public String issueActivationToken() {
        return issueActivationToken(terminals.keySet().iterator().next());
    }

    public synchronized String issueActivationToken(String logicalNumber) {
        if (!terminals.containsKey(logicalNumber)) {
            throw new IllegalArgumentException("unknown terminal " + logicalNumber);
        }
        String token;
        do {
            token = String.format("%06d", random.nextInt(1_000_000));
        } while (activationTokens.containsKey(token));
        activationTokens.put(token, logicalNumber);
        return token;
    }

    /** From now on every call naming this terminal answers 403, until it is activated again. */
    public synchronized void revokeTerminal(String logicalNumber) {
        revoked.add(logicalNumber);
    }

    /** The forgot-PIN code last "sent by SMS" to this user and not yet used, or null. */
    public synchronized String lastForgotPinCode(long userId) {
        return forgotPinCodes.get(userId);
    }

    /** The next authorize that would succeed is recorded and held, but answered with this HTTP code. */
    public synchronized void failNextAuthorize(int httpCode) {
        failNextAuthorize = httpCode;
    }

    /** "AUTHORIZED", "CONFIRMED" or "UNDONE" for the latest recharge with this terminal NSU, else null. */
    public synchronized String rechargeStatus(long terminalNsu) {
        for (int i = recharges.size() - 1; i >= 0; i--) {
            if (recharges.get(i).terminalNsu == terminalNsu) {
                return recharges.get(i).status;
            }
        }
        return null;
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        try {
            HttpUrl url = request.getRequestUrl();
            String path = "/" + String.join("/", url.pathSegments());
            if (!path.startsWith(API + "/")) {
                throw new Refusal(404, "N\u00e3o encontrado", "Recurso inexistente.");
            }
            String call = request.getMethod() + " " + path.substring(API.length());
            Matcher named = TERMINAL_IN_PATH.matcher(call);
            String terminalNamed = named.find() ? named.group(1) : null;
            if (!call.startsWith("POST /v1/terminal/activate/")
                    && (revoked.contains(terminalNamed) || revoked.contains(request.getHeader("logicNumber")))) {
                throw new Refusal(403, "Terminal desativado", "Este terminal foi desativado. Ative-o novamente com um novo token.");
            }
            String body = request.getBody().readUtf8();
            Map<?, ?> in = body.isEmpty() ? Map.of() : (Map<?, ?>) json.fromJson(body);
            String[] p;
            if ((p = match(call, "POST /v1/terminal/activate/([^/]+)")) != null) {
                return ok(activate(p[0]));
            } else if ((p = match(call, "GET /v1/user/(\\d+)/pin")) != null) {
                user(p[0]);
                if (!pins.containsKey(Long.parseLong(p[0]))) {
                    throw new Refusal(404, "Senha n\u00e3o cadastrada", "Cadastre uma senha para continuar.");
                }
                return ok(null);
            } else if ((p = match(call, "POST /v1/user/(\\d+)/pin")) != null) {
                pins.put(user(p[0]), validPin((String) in.get("pin")));
                return ok(null);
            } else if (match(call, "POST /v1/user/create-session") != null) {
                return ok(createSession(user(number(in, "userId")), (String) in.get("pin")));
            } else if ((p = match(call, "POST /v1/user/(\\d+)/forgot-pin")) != null) {
                String code = String.format("%04d", random.nextInt(10_000));
                forgotPinCodes.put(user(p[0]), code);
                return ok(Map.of("message", "Enviamos um c\u00f3digo de 4 d\u00edgitos por SMS para o celular cadastrado."));
            } else if ((p = match(call, "GET /v1/user/(\\d+)/token/([^/]+)/verify")) != null) {
                forgotPinCode(user(p[0]), p[1]);
                return ok(null);
            } else if ((p = match(call, "PATCH /v1/user/(\\d+)/token/([^/]+)/pin/([^/]+)/reset-pin")) != null) {
                long userId = user(p[0]);
                forgotPinCode(userId, p[1]);
                pins.put(userId, validPin(p[2]));
                forgotPinCodes.remove(userId);
                return ok(null);
            } else if ((p = match(call, "GET /v1/commercial-establishment/([^/]+)/terminal/([^/]+)/balance")) != null) {
                Terminal t = inSession(request, terminal(p[0], p[1]));
                return ok(map("balanceAmount", reais(t.balanceCents), "approvedLimitAmount", reais(t.limitCents)));
            } else if ((p = match(call, "GET /v1/commercial-establishment/([^/]+)/terminal/([^/]+)/invoices")) != null) {
                return ok(invoices(inSession(request, terminal(p[0], p[1]))));
            } else if ((p = match(call, "GET /v2/commercial-establishments/([^/]+)/terminal/([^/]+)/portfolio")) != null) {
                inSession(request, terminal(p[0], p[1]));
                return ok(portfolio(url.queryParameter("target"), url.queryParameter("product")));
            } else if ((p = match(call, "POST /v1/commercial-establishment/([^/]+)/terminal/([^/]+)/recharge/authorize")) != null) {
                return authorize(inSession(request, terminal(p[0], p[1])), in);
            } else if ((p = match(call, "PUT /v1/commercial-establishment/([^/]+)/terminal/([^/]+)/recharge/(\\d+)/confirm")) != null) {
                Recharge r = recharge(terminal(p[0], p[1]), Long.parseLong(p[2]));
                if (r.status.equals("UNDONE")) {
                    throw new Refusal(409, "Recarga desfeita", "Esta recarga j\u00e1 foi desfeita e n\u00e3o pode ser confirmada.");
                }
                r.status = "CONFIRMED";
                return ok(null);
            } else if ((p = match(call, "DELETE /v1/commercial-establishment/([^/]+)/terminal/([^/]+)/recharge/(\\d+)/undo")) != null) {
                Recharge r = recharge(terminal(p[0], p[1]), Long.parseLong(p[2]));
                if (r.status.equals("CONFIRMED")) {
                    throw new Refusal(409, "Recarga confirmada", "Esta recarga j\u00e1 foi confirmada e n\u00e3o pode ser desfeita.");
                }
                if (r.status.equals("AUTHORIZED")) {
                    r.terminal.balanceCents += r.cents;
                    r.status = "UNDONE";
                }
                return ok(null);
            } else if ((p = match(call, "GET /v2/commercial-establishment/([^/]+)/terminal/([^/]+)/report")) != null) {
                return ok(report(inSession(request, terminal(p[0], p[1])), url));
            }
            throw new Refusal(404, "N\u00e3o encontrado", "Recurso inexistente.");
        } catch (Refusal refusal) {
            return error(refusal.status, refusal.title, refusal.getMessage());
        } catch (RuntimeException | IOException badRequest) {
            return error(400, "Requisi\u00e7\u00e3o inv\u00e1lida", "Os dados enviados n\u00e3o puderam ser lidos.");
        }
    }

    private Map<String, Object> activate(String token) {
        String logicalNumber = activationTokens.remove(token);
        if (logicalNumber == null) {
            // the app fills %s with the attempts left ("3 vezes", "1 vez")
            throw new Refusal(404, "Token inv\u00e1lido", "Token inv\u00e1lido ou j\u00e1 utilizado. Voc\u00ea pode tentar mais %s.");
        }
        revoked.remove(logicalNumber);
        Terminal t = terminals.get(logicalNumber);
        return map("userId", t.userId, "logicalNumber", t.logicalNumber,
                "commercialEstablishmentCode", t.commercialEstablishmentCode, "dmoEcNumber", t.dmoEcNumber);
    }

    private Map<String, Object> createSession(long userId, String pin) {
        if (!pins.containsKey(userId)) {
            throw new Refusal(404, "Senha n\u00e3o cadastrada", "Cadastre uma senha para continuar.");
        }
        if (!pins.get(userId).equals(pin)) {
            throw new Refusal(401, "Senha incorreta", "A senha informada n\u00e3o confere. Tente novamente.");
        }
        sessions.values().removeIf(owner -> owner == userId);
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        sessions.put(token, userId);
        return map("token", token);
    }

    private List<Map<String, Object>> invoices(Terminal t) {
        if (t.invoices.isEmpty()) {
            throw new Refusal(404, "Nenhuma fatura", "N\u00e3o h\u00e1 faturas para este terminal.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Invoice i : t.invoices) {
            LocalDate processing = i.expiration.minusDays(10), cycleEnd = processing.minusDays(1);
            long due = i.soldCents * 97 / 100;
            boolean late = i.payment == null && i.expiration.isBefore(LocalDate.now());
            long total = late ? due * 102 / 100 : due;
            String barcode = barcode(i.ticketNumber, i.expiration, total);
            list.add(map("ticketNumber", i.ticketNumber, "digitableLine", digitableLine(barcode), "barcode", barcode,
                    "paymentDate", i.payment == null ? null : i.payment.toString(),
                    "cycleEndDate", cycleEnd.toString(), "processingDate", processing.toString(),
                    "expirationDate", i.expiration.toString(),
                    "cycleStartDate", cycleEnd.minusMonths(1).plusDays(1).toString(),
                    "dueAmount", due / 100.0, "soldAmount", i.soldCents / 100.0, "totalAmount", total / 100.0));
        }
        return list;
    }

    private Map<String, Object> portfolio(String target, String type) {
        String digits = target == null ? "" : target.replaceAll("\\D", "");
        List<Product> found = new ArrayList<>();
        boolean carrierFound = true;
        if ("PHONE".equals(type)) {
            if (!digits.matches("[1-9]{2}9\\d{8}")) {
                throw new Refusal(400, "N\u00famero inv\u00e1lido", "Informe um celular com DDD e 9 d\u00edgitos.");
            }
            // the carrier follows the digit after the leading 9; DDD 34 and 43 have their own carriers
            String carrier = switch (digits.charAt(3)) {
                case '6' -> "OI";
                case '7' -> "CLARO";
                case '8' -> "TIM";
                case '9' -> "VIVO";
                default -> digits.startsWith("34") ? "ALGAR" : digits.startsWith("43") ? "SERCOMTEL" : null;
            };
            carrierFound = carrier != null;
            for (Product product : products) {
                if (product.type.equals("PHONE") && (carrier == null || product.carrier.equals(carrier))) {
                    found.add(product);
                }
            }
        } else if ("TV".equals(type)) {
            if (!digits.matches("\\d{11}")) {
                throw new Refusal(400, "CPF inv\u00e1lido", "Informe os 11 d\u00edgitos do CPF do assinante.");
            }
            products.stream().filter(product -> product.type.equals("TV")).forEach(found::add);
        } else if ("ENTERTAINMENT".equals(type)) {
            products.stream().filter(product -> product.type.equals("ENTERTAINMENT")).forEach(found::add);
        } else {
            throw new Refusal(400, "Produto inv\u00e1lido", "Tipo de produto desconhecido.");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product product : found) {
            List<Map<String, Object>> values = new ArrayList<>();
            for (Value v : product.values) {
                values.add(map("displayName", v.displayName, "value", reais(v.cents), "description", v.description));
            }
            list.add(map("code", product.code, "displayName", product.displayName, "values", values, "imageUrl", ""));
        }
        return map("carrierFound", carrierFound, "products", list);
    }

    private MockResponse authorize(Terminal t, Map<?, ?> in) {
        String target = ((String) in.get("target")).trim();
        long cents = number(in, "value"), terminalNsu = number(in, "terminalNsu"), userId = number(in, "userId");
        if (userId != t.userId || !in.get("pin").equals(pins.get(userId))) {
            throw new Refusal(401, "Senha incorreta", "A senha informada n\u00e3o confere. Tente novamente.");
        }
        Product product = products.stream().filter(pr -> pr.code == number(in, "productId"))
                .findFirst().orElseThrow(() -> new Refusal(400, "Produto inv\u00e1lido", "Produto n\u00e3o dispon\u00edvel."));
        if (target.isEmpty() || product.values.stream().noneMatch(v -> v.cents == cents)) {
            throw new Refusal(400, "Valor inv\u00e1lido", "Valor n\u00e3o dispon\u00edvel para " + product.displayName + ".");
        }
        if (cents > t.balanceCents + t.limitCents) {
            throw new Refusal(422, "Saldo insuficiente", "O valor da recarga ultrapassa o saldo dispon\u00edvel de "
                    + money(t.balanceCents + t.limitCents) + ".");
        }
        for (Recharge r : recharges) {
            if (r.terminal == t && r.terminalNsu == terminalNsu && r.status.equals("AUTHORIZED")) {
                throw new Refusal(409, "Transa\u00e7\u00e3o duplicada", "J\u00e1 existe uma recarga pendente com este NSU.");
            }
        }
        long rechargeNsu = nextRechargeNsu++;
        String receipt = "Recarga " + product.displayName + " de " + money(cents) + " para " + target
                + " autorizada. NSU " + rechargeNsu + ".";
        if (product.type.equals("ENTERTAINMENT")) {
            receipt += " C\u00f3digo de resgate: " + String.format("%04d-%04d-%04d", random.nextInt(10_000),
                    random.nextInt(10_000), random.nextInt(10_000)) + ".";
        }
        recharges.add(new Recharge(t, terminalNsu, rechargeNsu, product, target, cents, receipt));
        t.balanceCents -= cents;
        if (failNextAuthorize != null) {
            int code = failNextAuthorize;
            failNextAuthorize = null;
            MockResponse lost = code == 408
                    ? error(408, "Tempo esgotado", "A opera\u00e7\u00e3o demorou mais que o esperado.")
                    : error(code, "Erro no servidor", "N\u00e3o foi poss\u00edvel concluir a recarga. Tente novamente mais tarde.");
            // Retry-After keeps OkHttp from silently repeating a 408
            return lost.setHeader("Retry-After", "1");
        }
        boolean pendingInvoices = t.invoices.stream()
                .anyMatch(i -> i.payment == null && i.expiration.isBefore(LocalDate.now()));
        return ok(map("rechargeNsu", rechargeNsu, "balanceAmount", (int) t.balanceCents,
                "hasPendingInvoices", pendingInvoices, "receiptMessage", receipt));
    }

    private Map<String, Object> report(Terminal t, HttpUrl url) {
        String type = url.queryParameter("product");
        String from = url.queryParameter("from"), to = url.queryParameter("to");
        LocalDate first = from == null ? LocalDate.MIN : LocalDate.parse(from);
        LocalDate last = to == null ? LocalDate.MAX : LocalDate.parse(to);
        int offset = Math.max(0, integer(url, "offset", 0)), limit = Math.max(0, integer(url, "limit", 10));
        List<Recharge> found = new ArrayList<>();
        long amount = 0, commission = 0;
        for (Recharge r : recharges) {
            LocalDate day = r.at.toLocalDate();
            if (r.terminal == t && r.status.equals("CONFIRMED") && !day.isBefore(first) && !day.isAfter(last)
                    && (type == null || type.equals("ALL") || type.equals(r.product.type))) {
                found.add(r);
                amount += r.cents;
                commission += commission(r);
            }
        }
        found.sort(Comparator.comparing((Recharge r) -> r.at).thenComparingLong(r -> r.rechargeNsu).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Recharge r : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            data.add(map("msisdn", r.target, "product", r.product.displayName, "carrier", r.product.carrier,
                    "value", r.cents / 100.0, "commission", commission(r) / 100.0,
                    "rechargeNSU", String.valueOf(r.rechargeNsu), "rechargeDate", r.at.format(DATE_TIME),
                    "terminalType", "POS", "terminalNumber", t.logicalNumber, "productType", r.product.type,
                    "code", String.valueOf(r.product.code), "message", r.receipt, "imageUrl", ""));
        }
        return map("meta", map("count", data.size(), "offset", offset, "limit", limit, "total", found.size()),
                "stats", map("totalTransactions", found.size(), "totalAmount", amount / 100.0,
                        "totalCommission", commission / 100.0),
                "data", data);
    }

    private static long commission(Recharge r) {
        int perMille = switch (r.product.type) {
            case "PHONE" -> 30;
            case "TV" -> 25;
            default -> 40;
        };
        return Math.round(r.cents * perMille / 1000.0);
    }

    private Terminal terminal(String code, String logicalNumber) {
        Terminal t = terminals.get(logicalNumber);
        if (t == null || !t.dmoEcNumber.equals(code)) {
            throw new Refusal(404, "Terminal n\u00e3o encontrado", "Terminal n\u00e3o cadastrado para este estabelecimento.");
        }
        return t;
    }

    /** A request with no x-api-key is served as the terminal its path names (the app sends none until a PIN is typed);
     *  a key that is sent must be a live session of that terminal's user. */
    private Terminal inSession(RecordedRequest request, Terminal t) {
        String key = request.getHeader("x-api-key");
        if (key == null) {
            return t;
        }
        Long owner = sessions.get(key);
        if (owner == null || owner != t.userId) {
            throw new Refusal(401, "Sess\u00e3o expirada", "Sua sess\u00e3o expirou. Entre novamente com sua senha.");
        }
        return t;
    }

    private long user(String userId) {
        return user(Long.parseLong(userId));
    }

    private long user(long id) {
        if (terminals.values().stream().noneMatch(t -> t.userId == id)) {
            throw new Refusal(404, "Usu\u00e1rio n\u00e3o encontrado", "Usu\u00e1rio n\u00e3o cadastrado.");
        }
        return id;
    }

    private void forgotPinCode(long userId, String code) {
        if (!code.equals(forgotPinCodes.get(userId))) {
            throw new Refusal(400, "C\u00f3digo inv\u00e1lido", "O c\u00f3digo informado n\u00e3o confere. Confira o SMS ou pe\u00e7a um novo c\u00f3digo.");
        }
    }

    private Recharge recharge(Terminal t, long terminalNsu) {
        for (int i = recharges.size() - 1; i >= 0; i--) {
            Recharge r = recharges.get(i);
            if (r.terminal == t && r.terminalNsu == terminalNsu) {
                return r;
            }
        }
        throw new Refusal(404, "Recarga n\u00e3o encontrada", "Nenhuma recarga com o NSU " + terminalNsu + ".");
    }

    private static String validPin(String pin) {
        if (pin == null || !pin.matches("\\d{6}")) {
            throw new Refusal(400, "Senha inv\u00e1lida", "A senha deve ter 6 d\u00edgitos.");
        }
        return pin;
    }

    /** A whole JSON number of the body (Moshi reads numbers as Double). */
    private static long number(Map<?, ?> in, String name) {
        return ((Number) in.get(name)).longValue();
    }

    private static int integer(HttpUrl url, String name, int absent) {
        String value = url.queryParameter(name);
        return value == null ? absent : Integer.parseInt(value);
    }

    private static String[] match(String call, String regex) {
        Matcher m = Pattern.compile(regex).matcher(call);
        if (!m.matches()) {
            return null;
        }
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = m.group(i + 1);
        }
        return groups;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static BigDecimal reais(long cents) {
        return BigDecimal.valueOf(cents, 2);
    }

    private static String money(long cents) {
        return String.format(PT_BR, "R$ %,.2f", cents / 100.0);
    }

    /** A 44-digit boleto barcode (bank 001) with its mod-11 check digit. */
    private static String barcode(long ticket, LocalDate expiration, long cents) {
        long days = ChronoUnit.DAYS.between(LocalDate.of(1997, 10, 7), expiration);
        long factor = days < 10_000 ? days : 1000 + (days - 10_000) % 9000;
        String code = String.format("0019%04d%010d%025d", factor, cents, ticket);
        int sum = 0;
        for (int i = code.length() - 1, weight = 2; i >= 0; i--, weight = weight == 9 ? 2 : weight + 1) {
            sum += (code.charAt(i) - '0') * weight;
        }
        int dv = 11 - sum % 11;
        return code.substring(0, 4) + (dv == 0 || dv > 9 ? 1 : dv) + code.substring(4);
    }

    /** The 47-digit line typed at a bank, from the barcode, with its mod-10 field check digits. */
    private static String digitableLine(String barcode) {
        String f1 = mod10(barcode.substring(0, 4) + barcode.substring(19, 24));
        String f2 = mod10(barcode.substring(24, 34)), f3 = mod10(barcode.substring(34, 44));
        return f1.substring(0, 5) + "." + f1.substring(5) + " " + f2.substring(0, 5) + "." + f2.substring(5) + " "
                + f3.substring(0, 5) + "." + f3.substring(5) + " " + barcode.charAt(4) + " " + barcode.substring(5, 19);
    }

    private static String mod10(String field) {
        int sum = 0;
        for (int i = field.length() - 1, weight = 2; i >= 0; i--, weight = 3 - weight) {
            int product = (field.charAt(i) - '0') * weight;
            sum += product / 10 + product % 10;
        }
        return field + (10 - sum % 10) % 10;
    }

    private MockResponse ok(Object body) {
        MockResponse response = new MockResponse().setResponseCode(200);
        return body == null ? response : response.setHeader("Content-Type", "application/json").setBody(json.toJson(body));
    }

    private MockResponse error(int status, String title, String message) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                .setBody(json.toJson(map("code", status, "httpError", status, "title", title, "message", message)));
    }
}
