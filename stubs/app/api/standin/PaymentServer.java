/*
 * Handles every request through handle, one at a time under the instance lock. It merges the URL
 * query and a form or JSON body (the first element of a non-empty array) into one field map. It
 * then takes the first route, in registration order, whose method and segments match, and {name}
 * segments overwrite same-named fields. A route with an expired answer sends that answer unless
 * agent finds the id field's agent holding the sent key. Handlers change the shared agents, ops,
 * receipts and soldLines, while record moves credit and numbers operations from 1. Byte answers go
 * out as PNG or APK and all others as Gson JSON.
 */
package app.api.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands in for the remote payment server (the billing server behind https://api.example and the
 * other fixed hosts the app calls: Volley URLs, image and download hosts), which can't be had here.
 * A small HTTP server on 127.0.0.1 on the JDK's com.sun.net.httpserver. It answers every path the
 * app calls with the JSON fields the app reads, computed from the request: it knows a few agents
 * with their secret keys and credit, makes up a bill from the number asked for, takes each payment
 * off the agent's credit, records each operation with an id and lists the operations in the
 * reports, the returned-operations report and the re-print. A wrong secret key gets the
 * session-expired answer the calling screen checks for. Image paths answer a 1x1 PNG, download
 * paths a small zip standing for the APK.
 * Run it with main (port argument, default 8089) or in-process with start(port) and stop().
 */
public final class PaymentServer {

    private static final String EXPIRED = "Invalied SecretKey ";
    /** The service cost added to every bill. */
    private static final double COST = 2.0;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("M/d/yyyy");
    private static PaymentServer current;

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Agent> agents = new LinkedHashMap<>();
    private final List<Op> ops = new ArrayList<>();
    private final List<Map<String, Object>> receipts = new ArrayList<>();
    private final Set<String> soldLines = new HashSet<>();
    private final List<Route> routes = new ArrayList<>();
    private byte[] png;
    /** The latest app version the server publishes; the app is version 2. */
    private volatile String version = "2";

    public static void main(String[] args) throws IOException {
        System.out.println("Payment stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }

    /**
     * Starts a fresh server (the seed agents, no operations) on 127.0.0.1:port, port 0 taking any
     * free port, and returns its base URL, e.g. "http://127.0.0.1:8089". A running one is stopped.
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        current = new PaymentServer(port);
        return "http://127.0.0.1:" + current.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current = null;
        }
    }

    /** Publishes another latest app version on the running server, as a release would. */
    public static synchronized void publishVersion(String version) {
        current.version = version;
    }

    private PaymentServer(int port) throws IOException {
        agents.put("1001", new Agent("1001", "agent1", "SK1001", 5000, "Center One", "01000000001", ""));
        agents.put("1002", new Agent("1002", "agent2", "SK1002", 50, "Center Two", "01000000002", "1001"));
        agents.put("1003", new Agent("1003", "agent3", "SK1003", 1000, "Center Three", "01000000003", "1001"));
        agents.put("1004", new Agent("1004", "agent4", "SK1004", 0, "Center Four", "01000000004", ""));
        agents.get("1002").off.addAll(List.of("27", "183", "191"));
        agents.get("1003").direct = false;
        agents.get("1004").suspended = true;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private void routes() {
        Object rsp = m("Response", "Error", "Message", EXPIRED);
        Object status = m("status", "tookeen not found");
        Object notFound = m("Response", "Error", "Message", "Agent Not Found");
        Object noSpace = m("Response", "Error", "Message", "Invalied SecretKey");
        Object later = m("Response", "Error", "Message", "Invalied Secret Key , Try Again Later ");
        Object step503 = m("Response", m("RequestState", "503", "Message", "Invalied SecretKey"));
        String inq = "/api/InqueryMobServices/", pay = "/api/PaymentMobServices/";

        // Start, account and Home
        on("POST", "/api/AndrowidVersion/Last", null, r -> m("Response", "Done", "Version", version, "Message", ""));
        on("POST", "/api/servicesapi/newLogin", null, this::login);
        on("POST", "/api/servicesapi/LoginConfirmation", null, this::confirm);
        on("POST", "/api/servicesapi/ReSendingTheActivationCode/{centerID}", null, r -> agents.containsKey(r.s("centerID"))
                ? m("Status", "Success", "Message", "Code sent", "SecretKey", agents.get(r.s("centerID")).key) : m("Status", "Error", "Message", "Account Not Found"));
        on("POST", "/api/Agents/Create", null, this::createAgent);
        on("POST", "/api/servicesapi/ACCOUNTDATA", status, r -> m("cridet1", money(r.a.credit), "Creditlimit", "0.00"));
        on("GET", "/api/GetCommunicationData/{userID}/{token}", rsp, r -> m("Response", "Success", "Message", "",
                "CommunicationData", List.of(m("Id", "1", "CompanyName", "MogaPay", "CustomerServiceNumber", "16000",
                        "TextBelow", "Thank you", "AndrowidVersion", "2", "GooglePlayUrl", "", "Attention", ""))));
        on("POST", "/api/ApplicationPrivilages/new", rsp, r -> m("Response", "Success", "Message", "", "Privilages",
                IntStream.rangeClosed(1, 600).mapToObj(String::valueOf).map(id -> m("ServiceId", id,
                        "TurnOn", !r.a.off.contains(id), "ServiceName", "Service " + id)).collect(Collectors.toList())));
        on("POST", "/api/servicesapi/GetNumberGoldenPoints", rsp, r -> m("Response", "Success", "StatusCode", 200,
                "Points", round(mine(r.a).filter(o -> o.payment).mapToDouble(o -> o.amount).sum() / 100)));
        on("POST", "/api/servicesapi/resladata", status, r -> m("mob", r.a.mobile, "email", r.a.user + "@mail.example",
                "namen", r.a.name, "namear", r.a.name));
        on("POST", "/api/servicesapi/updatepass", status, r -> {
            if (!r.a.password.equals(r.s("oldnewpassword"))) {
                return m("status", "wrong old password");
            }
            r.a.password = r.s("newpassword");
            return m("status", "updated");
        });
        on("POST", "/api/servicesapi/usermapapi", status, r -> {
            r.a.lng = r.s("lang");
            r.a.lat = r.s("lut");
            return m("status", "done");
        });
        on("POST", "/api/servicesapi/listusermapapi", List.of("tookeen not found"), r -> agents.values().stream()
                .filter(x -> x != r.a).map(x -> m("p", m("lut", x.lat, "lang", x.lng))).collect(Collectors.toList()));

        // Seller services, offers, products
        on("POST", "/api/Offers/GetAll", notFound, r -> m("Response", "Success", "Message", "", "Offers", List.of(
                m("Title", "Offer 1", "Details", "Double points on bills", "ImgUrl", "offer-1.png"),
                m("Title", "Offer 2", "Details", "No service cost on cards", "ImgUrl", "offer-2.png"))));
        on("POST", "/api/Products/GetAll", notFound, r -> m("Response", "Success", "Message", "", "Products", List.of(
                m("Name", "Paper roll", "Description", "Printer paper, 10 rolls", "Price", "100", "ImgUrl", "/DepositsPhoto/product-1.png", "Code", "P1"),
                m("Name", "POS stand", "Description", "Stand for the terminal", "Price", "250", "ImgUrl", "/DepositsPhoto/product-2.png", "Code", "P2"))));
        on("POST", "/api/Product/{code}/Order", notFound, r -> m("Response", "Success", "Message", "Order received for " + r.s("code")));
        on("POST", "/api/Agents/GetMyAgentsCredit", rsp, r -> m("Response", "Done", "Message", "", "MyAgentsCredit",
                agents.values().stream().filter(x -> x.parent.equals(r.a.id)).map(x -> m("CenterName", x.name,
                        "CenterNumber", x.id, "creadit", money(x.credit))).collect(Collectors.toList())));
        on("POST", "/api/servicesapi/getCridet/{token}", "tookeen not found", r -> r.n("Amount") <= r.a.credit ? "Done" : "No Enough Credit");
        on("POST", "/api/servicesapi/transformationCredit", status, this::transfer);
        on("POST", "/api/Agents/Get", rsp, r -> {
            Agent x = agents.get(r.s("CenterId"));
            return x == null ? notFound : m("Response", "Success", "AgentData", m("FullName", x.name, "Id", x.id));
        });
        on("POST", "/api/RequestCreditBalance/AddCredit", rsp, r -> m("Response", "Success", "Message", "Request received"));
        on("POST", "/api/servicesapi/bindddlbanks", List.of(), r -> List.of(m("BankName", "National Bank of Egypt", "ID", 1),
                m("BankName", "Banque Misr", "ID", 2), m("BankName", "Commercial International Bank", "ID", 3)));
        on("POST", "/api/servicesapi/SaveDeposite", status, r -> {
            receipts.add(m("Name", r.s("Name"), "AgentId", r.a.id, "OrderNo", r.s("OrderNo"), "Value", r.s("Amount"),
                    "Photo", "receipt-" + (receipts.size() + 1) + ".png"));
            return m("status", "saved");
        });
        on("POST", "/api/servicesapi/benDeposit", List.of(), r -> receipts.stream()
                .filter(x -> r.a.id.equals(x.get("AgentId"))).collect(Collectors.toList()));

        // Reports
        on("POST", "/api/Agents/GetAgentNewReports", m("Report", List.of()), this::reports);
        on("POST", "/api/MobReports/Reprinting", rsp, this::reprint);
        on("POST", "/api/Agents/ReportAllProcessesRetrieved", m("Reports", List.of()), r -> m("Reports",
                range(r.a, r).filter(o -> o.returned).map(this::returnedItem).collect(Collectors.toList())));
        on("GET", "/api/Agents/NumberReports/{userID}/{token}/{num}", rsp, r -> m("Response", "Success",
                "Username", r.a.user, "FullName", r.a.name, "Report", mine(r.a).filter(o -> o.number.equals(r.s("num"))
                        || String.valueOf(o.id).equals(r.s("num"))).map(o -> m("Type", o.type, "Amount", o.amount,
                        "Time", o.time, "Net", o.after, "Notes", o.notes, "RecordId", o.id)).collect(Collectors.toList())));
        on("POST", "/api/Agents/GetDailyTransaction", rsp, this::daily);

        // Lists for the payment screens
        on("GET", inq + "Mard/Vodafone/CardType/0", null, r -> mard(27800, "Vodafone"));
        on("GET", inq + "Mard/{company}/ServiceList", null, r -> mard(r.s("company").equalsIgnoreCase("orange") ? 34700 : 27900, r.s("company")));
        on("GET", inq + "GetNewCard/{token}/{userID}/{serviceID}/null", rsp, r -> {
            String sid = r.s("serviceID");
            String type = sid.equals("44") ? "Momken" : sid.equals("42") ? "Orange" : sid.equals("43") ? "Etisalat" : "Vodafone";
            return m("Response", "Success", "Type", type, "CardList", Stream.of(5, 10, 25).map(v -> m("Key", String.valueOf(v),
                    "Value", sid + String.format(Locale.US, "%03d", v))).collect(Collectors.toList()));
        });
        on("GET", inq + "GetListOfElectricityBills/{token}/{userID}", rsp, r -> companies("25", "Electricity"));
        on("GET", inq + "service/{billsID}/GetListOfBills/{token}/{userID}", rsp, r -> companies(r.s("billsID"), "Company"));
        on("GET", inq + "GetOnlinePaymentsServicesList/{ServiceID}", null, r -> m("ServiceList", Stream.of(50, 100, 200)
                .map(v -> m("Key", "Voucher " + v, "Value", String.valueOf(v), "Amount", String.valueOf(v))).collect(Collectors.toList())));
        on("GET", inq + "University/GetList", null, r -> m("UniversityList", List.of(m("Key", "Cairo University", "Value", 10001, "SFID", 1),
                m("Key", "Ain Shams University", "Value", 10002, "SFID", 2), m("Key", "Alexandria University", "Value", 10003, "SFID", 3))));
        on("GET", "/api/InqueryServices/GetTeDataPackages/{token}/{userID}/{gov}/{phone}", rsp, r -> m("Response", "Success",
                "Message", "", "Packages", List.of(m("Name", "10 GB", "value", "50"), m("Name", "25 GB", "value", "100"),
                        m("Name", "50 GB", "value", "175"))));
        on("GET", inq + "DonationsList/{SecretKey}/{AgentId}", rsp, r -> m("Response", "Success", "Message", "", "List",
                List.of(m("ServicePrviderId", 1, "Name", "Food Bank"), m("ServicePrviderId", 2, "Name", "Resala"),
                        m("ServicePrviderId", 3, "Name", "Orman"))));
        on("GET", inq + "ServiceInDonations/{ServiceProviderID}/{SecretKey}/{AgentId}", rsp, r -> m("Response", "Success",
                "Message", "", "ServiceList", List.of(m("ServiceId", (int) r.n("ServiceProviderID") * 100 + 1, "Name", "General donation"),
                        m("ServiceId", (int) r.n("ServiceProviderID") * 100 + 2, "Name", "Zakat"))));
        on("GET", "/api/GetServicesProvider/{userID}/{token}", later, r -> m("Response", "Success", "Message", "", "Data",
                List.of(m("Id", "1", "Name", "WE", "Notes", "ADSL"), m("Id", "2", "Name", "Orange", "Notes", "ADSL"))));
        on("GET", "/api/GetServicePackagesInServicProvider/{speedID}/{userID}/{token}", later, r -> m("Response", "Success",
                "Success", "true", "Message", "", "Data", Stream.of(30, 70, 100).map(s -> m("Id", r.s("speedID") + s,
                        "Name", s + " Mbps", "Price", String.valueOf(s * 5), "Notes", "")).collect(Collectors.toList())));
        on("GET", inq + "GetNewLineMobileNumbers/{userID}/{token}/{company}", noSpace, this::lines);
        on("POST", "/api/servicesapi/getserviceCost/{token}", status, r -> m("Cost", COST, "returns", commission(r.n("Amount"))));
        on("POST", "/api/DisterMob/GetPendingProforma", rsp, this::proforma);
        on("GET", inq + "ReturnServicesOneCard", null, r -> m("ServiceProviderId", "5", "ServiceList", Stream.of(10, 25, 50)
                .map(v -> m("ProductCode", "OC" + v, "Amount", String.valueOf(v), "Id", String.valueOf(v), "Key", "One Card " + v))
                .collect(Collectors.toList())));

        // Bill enquiry and payments
        on("POST", "/api/{VersionNum}/InqueryMobServices/GetInvoce", rsp, this::enquiry);
        on("POST", "/api/CompanyInvoices/get", rsp, this::enquiry);
        on("POST", pay + "PayInvoice", rsp, r -> pay(r, r.f.containsKey("Count") ? "Card" : "KhadamatyPaymentRecord", "Success", false));
        on("POST", "/api/FinancialTransactions/Add", noSpace, r -> pay(r, "FinancialTransactions", "Done", false));
        on("POST", "/api/FinancialTransactions/MachineManager", rsp, r -> pay(r, "FinancialTransactions", "Success", false));
        on("POST", "/api/AddNewContract", null, r -> {
            boolean contract = r.f.containsKey("ServiecProviderId");
            r.a = agent(r.f);
            if (r.a == null) {
                return contract ? m("Response", "Error", "Message", "Invalied Secret Key , Try Again Later") : rsp;
            }
            return pay(r, contract ? "NewLandLine" : "BankEgypt", "Done", false);
        });
        on("POST", "/api/TuitionExpenses/FeesForThePreparatoryAndSecondarySchoolExams", rsp, r -> r.f.containsKey("CustomerName")
                ? pay(r, "OrangeMoneyPokets", "Done", false) : pay(r, "KhadamatyPaymentRecord", "Success", true));
        on("POST", "/api/TuitionExpenses/PayMinistryofEducation", rsp, r -> pay(r, "KhadamatyPaymentRecord", "Success", true));
        on("POST", "/api/Insurances/PayYanz", rsp, r -> pay(r, "KhadamatyPaymentRecord", "Success", true));
        on("POST", "/api/CompanyInvoices/pay", rsp, r -> pay(r, "BillsCompany", "Success", true));
        on("POST", "/api/DisterMob/PayPendingProforma", rsp, r -> pay(r, "DistriputerPaymentRecord", "Done", false));
        on("POST", pay + "OrderMobileNumber", rsp, r -> {
            if (!soldLines.add(r.s("NumberId"))) {
                return m("Response", "Error", "Message", "Number already sold");
            }
            r.f.put("Amount", "55");
            return pay(r, "KhadamatyPaymentRecord", "Success", false);
        });
        on("POST", pay + "Donations/{ServiceID}/Pay", rsp, r -> pay(r, "KhadamatyPaymentRecord", "Success", false));
        on("POST", pay + "Advertisement/{ServiceID}/Pay", rsp, r -> pay(r, "KhadamatyPaymentRecord", "Success", false));
        String[][] documents = {{"Pay_Passport", "11"}, {"CommercialRegistryExtraction", "12"},
                {"ExtractMechanicalDeathCertificate", "13"}, {"ExtractPossibleDivorce", "14"}, {"Extractsuccessstatement", "16"},
                {"ExtractFirstBirthCertificate", "18"}, {"ExtractMechanicalBirthCertificate", "20"}, {"ExtractNationalNumber", "21"}};
        for (String[] d : documents) {
            on("POST", pay + d[0], rsp, r -> {
                r.f.putIfAbsent("ServiceId", d[1]);
                return pay(r, "KhadamatyPaymentRecord", "Success", false);
            });
        }

        // Volley: ADSL up/down-grade, One Card list, new landline
        on("POST", "/api/UpgradDowngrad/GetStep1", step503, r -> m("Response", m("RequestState", "200", "Message", "Success"),
                "CustomerName", "Customer " + tail(r.s("CustomerPhone")), "AccountNumber", "AC" + digits(r.s("CustomerPhone")),
                "Promotions", List.of(m("Key", "Promotions", "Value", "0"), m("Key", "Super speed", "Value", "1"),
                        m("Key", "Extra quota", "Value", "2"))));
        on("POST", "/api/UpgradDowngrad/GetStep2", step503, r -> m("Response", m("RequestState", "200", "Message", "Success"),
                "Adsl_Speed", List.of(m("Key", "30 Mbps", "Value", "30"), m("Key", "70 Mbps", "Value", "70")),
                "Adsl_Limitation", List.of(m("Key", "140 GB", "Value", "140"), m("Key", "250 GB", "Value", "250")),
                "Adsl_Duration", List.of(m("Key", "1 Month", "Value", "1"), m("Key", "3 Months", "Value", "3"))));
        on("POST", "/api/UpgradDowngrad/GetStep3", step503, r -> m("Response", m("RequestState", "200", "Message", "Success"),
                "StartDate", LocalDate.now().toString(), "EndDate", LocalDate.now().plusMonths(1).toString(),
                "InvoiceDetails", details(r.a, amountFor("", r.s("CustomerPhone")))));
        on("POST", "/api/UpgradDowngrad/Pay", m("Message", "Invalied SecretKey"), r -> {
            Map<String, Object> paid = pay(r, "KhadamatyPaymentRecord", "Success", false);
            return "Success".equals(paid.get("Response")) ? m("Message", "Done", "InvoiceId", paid.get("InvoiceId")) : m("Message", paid.get("Message"));
        });
        on("POST", "/api/NewLandLine/Add", noSpace, r -> pay(r, "NewLandLine", "Done", false));

        // Static files
        on("GET", "/DepositsPhoto/{name}", null, r -> png());
        on("GET", "/download/{name}", null, r -> apk());
    }

    // ---- Start and account ----

    private Object login(Req r) {
        Agent a = agents.get(r.s("Id"));
        if (a == null || !a.user.equals(r.s("UserName")) || !a.password.equals(r.s("UserPassword"))) {
            return m("Status", "Error", "Message", "Account Not Found");
        }
        if (a.suspended) {
            return m("Status", "Error", "Message", "Suspended Account");
        }
        return m("Status", "Success", "Message", "", "IsDirectLogin", a.direct, "SecretKey", a.key, "CenterId", a.id,
                "Name", a.name, "IpRecord", "IP-" + a.id);
    }

    /** The activation code is 1111; the agent is found by CenterId or by the IpRecord login gave. */
    private Object confirm(Req r) {
        Agent a = agents.get(r.s("CenterId"));
        if (a == null) {
            a = agents.get(r.s("IpRecord").replace("IP-", ""));
        }
        if (a == null) {
            return m("Status", "Error", "Message", "Account Not Found");
        }
        if (!r.s("Code").equals("1111")) {
            return m("Status", "Error", "Message", "Wrong Code");
        }
        a.direct = true;
        return m("Status", "Success", "Message", "", "SecretKey", a.key, "CenterId", a.id, "Name", a.name);
    }

    private Object createAgent(Req r) {
        Agent parent = null;
        if ("true".equalsIgnoreCase(r.s("IsUserHaveAscretKey")) && (parent = agent(r.f)) == null) {
            return m("Response", "Error", "Message", EXPIRED);
        }
        for (Agent x : agents.values()) {
            if (x.mobile.equals(r.s("Mobile"))) {
                return m("Response", "Error", "Message", "Duplicate Phone Number");
            }
            if (x.nationalId.equals(r.s("NationalIdNumber"))) {
                return m("Response", "Error", "Message", "Duplicate NationalId Number");
            }
        }
        String id = String.valueOf(1001 + agents.size());
        Agent a = new Agent(id, r.s("UserName"), "SK" + id, 0, r.s("CeneterName"), r.s("Mobile"), parent == null ? "" : parent.id);
        a.password = r.s("Password");
        a.nationalId = r.s("NationalIdNumber");
        agents.put(id, a);
        return m("Response", "Success", "Message", "Center " + id + " created");
    }

    private Object transfer(Req r) {
        Agent to = agents.get(r.s("resselerid"));
        double amount = r.n("amount");
        if (to == null || to == r.a) {
            return m("status", "Agent Not Found");
        }
        if (amount <= 0 || amount > r.a.credit) {
            return m("status", "No Enough Credit");
        }
        record(r.a, "TransferTo", "", to.id, to.name, amount, 0, false);
        record(to, "TransferFrom", "", r.a.id, r.a.name, -amount, 0, false).amount = amount;
        return m("status", "Done Transformation");
    }

    // ---- Bills and payments ----

    /**
     * A money value asked for (up to four digits before the point: a charge value, a donation, a
     * voucher) is the amount as it is; any other number makes a bill of 50 to 500 from its digits.
     */
    private static double amountFor(String asked, String number) {
        if (isMoney(asked)) {
            return num(asked);
        }
        if (isMoney(number)) {
            return num(number);
        }
        String d = digits(number);
        long n = d.isEmpty() ? Math.abs((long) number.hashCode()) : Long.parseLong(d.substring(Math.max(0, d.length() - 9)));
        return 50 + n % 451;
    }

    private Object enquiry(Req r) {
        String sid = r.s("ServiceId");
        String number = r.first("Phone", "CustomerPhone", "shhipping_val", "ServiceId");
        if (!isMoney(r.s("shhipping_val")) && digits(number).matches("0+")) {
            return m("Response", "Error", "Message", "No bills due for " + number);
        }
        double amount = amountFor(r.s("shhipping_val"), number);
        String today = LocalDate.now().toString(), ref = digits(number) + sid;
        Map<String, Object> e = details(r.a, amount);
        e.putAll(m("Response", "Success", "Message", "", "WillBeDeducted", money(amount + COST - commission(amount)),
                "CustomerName", "Customer " + tail(number), "NoteTheDateOfPayment", today,
                "From", LocalDate.now().withDayOfMonth(1).toString(), "To", today,
                "InvoiceIsPending", sid.equals("4") || sid.equals("5"), "NewServiceId", sid.equals("307") ? "348" : sid,
                "LasttCredit", money(r.a.credit), "ServiceType", sid, "ProgramName", "Program " + sid,
                "Description", "Subscription of " + number, "Notes", "", "CPRID", "CP" + ref,
                "PostBillInfo", "PB" + ref, "PaymentPostBillInfo", "PPB" + ref, "packages", List.of("Package 1", "Package 2"),
                "DynamicList", List.of(m("Name", "Number", "value", number), m("Name", "Amount", "value", money(amount))),
                "InvoiceDetails", List.of(m("Key", "Number", "Value", number), m("Key", "Amount", "Value", money(amount))),
                "BIL", IntStream.rangeClosed(1, 2).mapToObj(i -> m("NME", "Customer " + tail(number), "NUM", number,
                        "DUE", today, "BNM", "Premium " + i, "aVSA", money(amount / 2), "BillRefNumber", "BR" + ref + i))
                        .collect(Collectors.toList())));
        return e;
    }

    private static Map<String, Object> details(Agent a, double amount) {
        return m("AmountInServiceProvider", money(amount), "ServiceCost", money(COST), "Commission", money(commission(amount)),
                "EndUserPay", money(amount + COST), "BalancePayable", a.credit >= amount + COST);
    }

    /**
     * Takes the largest amount field sent (the total the customer pays) off the agent's credit, or
     * with fromBill the bill of the number plus the service cost, Count times when Count is sent
     * (one card each). A number ending in 99 is refused by the provider afterwards: the payment is
     * returned at once, listed in the returned-operations report and given back to the credit.
     */
    private Map<String, Object> pay(Req r, String type, String ok, boolean fromBill) {
        String number = r.first("Phone", "Mobile", "CustomerPhone", "MachineNumber", "DocumentId", "NationalNumber",
                "Number", "CustomerMobile", "TheNationalNumberOfTheHusband", "CommercialRegistrationNumber", "NumberId");
        double each = Math.max(Math.max(r.n("ActualAmount"), r.n("AmountInServiceProvider")), Math.max(r.n("Amount"), r.n("ServiceAmount")));
        if (each == 0 && fromBill) {
            each = amountFor("", number) + COST;
        }
        boolean cards = r.f.containsKey("Count");
        int count = cards ? Math.max(1, (int) r.n("Count")) : 1;
        if (each * count > r.a.credit) {
            return m("Response", "Error", "Message", "NotEnoughtCreditMsg");
        }
        double commission = r.f.containsKey("Commission") ? r.n("Commission") : commission(each);
        List<Object> collection = new ArrayList<>();
        Op op = null;
        for (int i = 1; i <= count; i++) {
            op = record(r.a, type, r.first("ServiceId", "ServiceID"), number, r.first("CustomerName", "Name", "HusbandisName"),
                    each, commission, true);
            if (cards) { // the last card is the reply's own; CardCollection holds the others
                op.chargeCode = String.format(Locale.US, "%016d", 7310000000000000L + op.id * 104729L);
                op.cardSerial = String.format(Locale.US, "SN%010d", op.id);
                if (i < count) collection.add(m("Response", "Success", "Message", "", "ChargeCode", op.chargeCode, "CardSerial", op.cardSerial,
                        "OperationNumber", String.valueOf(op.id), "NumberOfCount", String.valueOf(i),
                        "InvoiceId", String.valueOf(op.id), "BillRefNumber", op.ref));
            }
        }
        if (number.endsWith("99")) {
            Op back = record(r.a, type + "-Return", op.serviceId, number, op.customer, -each, commission, false);
            back.amount = each;
            back.notes = "Return of operation " + op.id;
            op.returned = true;
        }
        Map<String, Object> res = m("Response", ok, "Message", "Operation " + op.id + " done", "InvoiceId", String.valueOf(op.id),
                "BillRefNumber", op.ref, "BillNumber", String.valueOf(op.id), "Paytype", "Cash");
        if (cards) {
            res.putAll(m("ChargeCode", op.chargeCode, "CardSerial", op.cardSerial, "OperationNumber", String.valueOf(op.id),
                    "NumberOfSuccessfulOperations", String.valueOf(count), "NumberOfUnSuccessfulOperations", "0",
                    "CardCollection", collection));
        }
        return res;
    }

    private Op record(Agent a, String type, String serviceId, String number, String customer, double amount,
                      double commission, boolean payment) {
        Op o = new Op();
        o.id = ops.size() + 1;
        o.agent = a.id;
        o.type = type;
        o.serviceId = serviceId;
        o.number = number;
        o.customer = customer;
        o.amount = amount;
        o.commission = commission;
        o.payment = payment;
        o.before = a.credit;
        a.credit = round(a.credit - amount);
        o.after = a.credit;
        o.date = LocalDate.now();
        o.time = LocalDateTime.now().format(TIME);
        o.ref = "BR" + String.format(Locale.US, "%08d", o.id);
        o.notes = "Number:" + number;
        ops.add(o);
        return o;
    }

    private Object lines(Req r) {
        String company = r.s("company").toLowerCase(Locale.US);
        String prefix = company.startsWith("vod") ? "010" : company.startsWith("eti") ? "011" : company.startsWith("ora") ? "012" : "015";
        return m("Response", "Success", "Message", "", "Price", "50.00", "Commission", "1.00", "ServiceCost", "5.00",
                "EndUserPay", "55.00", "WillBeDeducted", "54.00", "LasttCredit", money(r.a.credit), "BalancePayable", r.a.credit >= 55,
                "Data", IntStream.rangeClosed(1, 3).mapToObj(i -> company + "-" + i).filter(id -> !soldLines.contains(id))
                        .map(id -> m("Number", prefix + "5555000" + id.charAt(id.length() - 1), "Id", id, "CompanyType", company))
                        .collect(Collectors.toList()));
    }

    private Object proforma(Req r) {
        double amount = amountFor("", r.s("Phone"));
        String d = digits(r.s("Phone"));
        return m("Response", "Done", "Message", "", "InvoiceDetails", details(r.a, amount), "CustomerDetails", List.of(
                m("PackageName", "Package " + tail(d), "InvoiceId", "PF" + d, "DueDate", LocalDate.now().toString(),
                        "BillType", "Proforma", "BillReference", "REF" + d)));
    }

    private static Object mard(int base, String company) {
        return m("ServiceList", IntStream.rangeClosed(1, 3).mapToObj(i -> m("Key", company + " " + (i * 15 - 5),
                "Amount", String.valueOf(i * 15 - 5), "Value", String.valueOf(base + i))).collect(Collectors.toList()));
    }

    private static Object companies(String billsId, String name) {
        return m("Response", "Success", "Message", "", "List", IntStream.rangeClosed(1, 3).mapToObj(i -> m(
                "ServiceId", billsId + "00" + i, "ServiceName", name + " " + i)).collect(Collectors.toList()));
    }

    // ---- Reports ----

    private Stream<Op> mine(Agent a) {
        return ops.stream().filter(o -> o.agent.equals(a.id));
    }

    /** The agent's operations from From to To (M/d/yyyy or M-d-yyyy), both days included. */
    private Stream<Op> range(Agent a, Req r) {
        LocalDate from = day(r.s("From")), to = day(r.s("To"));
        return mine(a).filter(o -> (from == null || !o.date.isBefore(from)) && (to == null || !o.date.isAfter(to)));
    }

    /** The own report, or with CenterId that of a sub-agent of the caller. */
    private Object reports(Req r) {
        Agent who = r.s("CenterId").isEmpty() ? r.a : agents.get(r.s("CenterId"));
        if (who == null || who != r.a && !who.parent.equals(r.a.id)) {
            return m("Username", r.a.user, "FullName", r.a.name, "Report", List.of());
        }
        return m("Username", who.user, "FullName", who.name, "Report", range(who, r).map(this::item).collect(Collectors.toList()));
    }

    private Map<String, Object> item(Op o) {
        return m("ResellerCreditId", o.id, "RecordId", o.id, "Type", o.type, "ServiceId", (int) num(o.serviceId),
                "ServiceName", "Service " + o.serviceId, "Amount", o.amount, "commission", o.commission, "NetBefore", o.before,
                "NetAfter", o.after, "Time", o.time, "Notes", o.notes, "InvoiceId", String.valueOf(o.id), "CustomerName", o.customer,
                "CustometPhone", o.number, "CardOperationNumber", o.ref, "ChargeCode", o.chargeCode, "CardSerial", o.cardSerial,
                "Gov", "", "InvoiceType", o.type, "CancelInvoice", String.valueOf(o.returned));
    }

    private Object reprint(Req r) {
        Op o = ops.stream().filter(x -> String.valueOf(x.id).equals(r.s("ResellerCreditId"))).findFirst().orElse(null);
        Agent owner = o == null ? null : agents.get(o.agent);
        if (owner == null || owner != r.a && !owner.parent.equals(r.a.id)) {
            return m("Response", "Error", "Message", "Operation Not Found");
        }
        Map<String, Object> report = item(o);
        report.putAll(m("NationalNumber", o.number, "CenterName", owner.name, "CenterId", owner.id, "UserActionId", o.id));
        return m("Response", "Success", "Report", report, "Data", m("SecretKey", r.a.key, "ResellerCreditId", o.id,
                "AgentId", (int) num(r.a.id)));
    }

    private Map<String, Object> returnedItem(Op o) {
        Agent a = agents.get(o.agent);
        return m("RawId", o.id, "ProcessNumber", String.valueOf(o.id), "UserActionId", o.id, "ActionDate", o.time,
                "PaidDate", o.time, "Amount", o.amount, "Commission", money(o.commission), "Note", o.notes, "Status", "Returned",
                "IsInvoiceIsCanceled", true, "ServiceId", (int) num(o.serviceId), "ServiceName", "Service " + o.serviceId,
                "CustomerPhone", o.number, "CustomerName", o.customer, "CenterName", a.name, "CenterId", (int) num(a.id),
                "FullName", a.name, "CardSerial", o.cardSerial, "CardCode", o.chargeCode, "CardOperation", o.ref,
                "PrintType", "", "PrinterCardCount", "0");
    }

    private Object daily(Req r) {
        double consumer = 0, redux = 0, from = 0, to = 0, profit = 0;
        for (Op o : range(r.a, r).collect(Collectors.toList())) {
            if (o.payment) {
                consumer += o.amount;
                profit += o.commission;
            } else if (o.type.endsWith("-Return")) {
                redux += o.amount;
            } else if (o.type.equals("TransferFrom")) {
                from += o.amount;
            } else if (o.type.equals("TransferTo")) {
                to += o.amount;
            }
        }
        return m("Response", "Done", "Message", "", "Report", m("Consumer", round(consumer), "TheRedux", round(redux),
                "AddedBalance", round(from), "TransferFrom", round(from), "TransferTo", round(to), "ProfitReturn", round(profit)));
    }

    // ---- Files ----

    private byte[] png() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 0x808080);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("placeholder.txt"));
            zip.write("APK placeholder".getBytes(UTF_8));
        }
        return out.toByteArray();
    }

    // ---- HTTP ----

    private interface Handler {
        Object answer(Req r) throws IOException;
    }

    /** One path; {name} segments become parameters. With expired set, the caller must be an agent with its key. */
    private final class Route {
        final String method;
        final String[] parts;
        final Object expired;
        final Handler handler;

        Route(String method, String path, Object expired, Handler handler) {
            this.method = method;
            this.parts = path.split("/", -1);
            this.expired = expired;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> f) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), decode(path[i]));
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            f.putAll(params);
            return true;
        }
    }

    private void on(String method, String path, Object expired, Handler handler) {
        routes.add(new Route(method, path, expired, handler));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> f = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), f);
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
            if (body.startsWith("{") || body.startsWith("[")) {
                JsonElement json = new JsonParser().parse(body);
                if (json.isJsonArray() && json.getAsJsonArray().size() > 0) {
                    json = json.getAsJsonArray().get(0);
                }
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> f.put(e.getKey(),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                }
            } else {
                form(body, f);
            }
            String[] path = ex.getRequestURI().getRawPath().split("/", -1);
            for (Route route : routes) {
                if (route.matches(ex.getRequestMethod(), path, f)) {
                    Req r = new Req(f);
                    Object out = route.expired != null && (r.a = agent(f)) == null ? route.expired : route.handler.answer(r);
                    if (out instanceof byte[]) {
                        send(ex, 200, (byte[]) out, path[1].equals("download") ? "application/vnd.android.package-archive" : "image/png");
                    } else {
                        send(ex, 200, gson.toJson(out).getBytes(UTF_8), "application/json; charset=utf-8");
                    }
                    return;
                }
            }
            send(ex, 404, gson.toJson(m("Response", "Error", "Message", "No such path")).getBytes(UTF_8), "application/json");
        } catch (RuntimeException e) {
            send(ex, 500, gson.toJson(m("Response", "Error", "Message", String.valueOf(e))).getBytes(UTF_8), "application/json");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        ex.getResponseBody().write(data);
    }

    private static void form(String text, Map<String, String> f) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            f.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    private static String decode(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), UTF_8);
    }

    /** The agent named by the request's id field whose secret key the request carries, or null. */
    private Agent agent(Map<String, String> f) {
        Req r = new Req(f);
        Agent a = agents.get(r.first("AgentId", "Id", "UserId", "usid", "userid", "userID", "CenterId"));
        return a != null && a.key.equals(r.first("SecretKey", "tooken", "token", "Secretkey")) ? a : null;
    }

    // ---- Small helpers ----

    private static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static boolean isMoney(String s) {
        return s != null && s.matches("\\d{1,4}(\\.\\d+)?") && num(s) > 0;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double commission(double amount) {
        return round(amount / 100);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String digits(String s) {
        return s.replaceAll("\\D", "");
    }

    private static String tail(String s) {
        return s.substring(Math.max(0, s.length() - 4));
    }

    private static LocalDate day(String s) {
        try {
            return LocalDate.parse(s.replace('-', '/'), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static final class Req {
        final Map<String, String> f;
        Agent a;

        Req(Map<String, String> f) {
            this.f = f;
        }

        String s(String key) {
            String v = f.get(key);
            return v == null ? "" : v;
        }

        double n(String key) {
            return num(s(key));
        }

        /** The first of the keys with a non-empty value, or "". */
        String first(String... keys) {
            return Stream.of(keys).map(this::s).filter(v -> !v.isEmpty()).findFirst().orElse("");
        }
    }

    private static final class Agent {
        final String id, user, key, name, mobile, parent;
        String password = "1234", nationalId, lat, lng = "31.2357";
        double credit;
        boolean direct = true, suspended;
        final Set<String> off = new HashSet<>();

        Agent(String id, String user, String key, double credit, String name, String mobile, String parent) {
            this.id = id;
            this.user = user;
            this.key = key;
            this.credit = credit;
            this.name = name;
            this.mobile = mobile;
            this.parent = parent;
            this.nationalId = "2900101010" + id;
            this.lat = String.format(Locale.US, "%.4f", 30.04 + num(id) % 10 / 100);
        }
    }

    private static final class Op {
        int id;
        String agent, type, serviceId, number, customer, notes, time, ref, chargeCode, cardSerial;
        LocalDate date;
        double amount, commission, before, after;
        boolean payment, returned;
    }
}
