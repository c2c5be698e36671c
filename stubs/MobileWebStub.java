/*
 * Stand-in for the cargo terminal's MOBILEWEB server, which cannot be reached from here.
 * A small HTTP server on 127.0.0.1 that answers the app's three services from the data files
 * beside it:
 *   /MOBILEWEB/flightInfo        flights.txt: the daily timetable, for yesterday, today and tomorrow
 *   /MOBILEWEB/awbTrack/<AWB>    awb.txt: shipments and their flight legs
 *   /MOBILEWEB/maclFaq           faq.txt: questions and answers
 * Any other path: 404. Run: java stubs/MobileWebStub.java <port>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MobileWebStub {

    private static final Path DATA = Path.of("stubs");
    private static final DateTimeFormatter DDMMYY = DateTimeFormatter.ofPattern("ddMMyy");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/MOBILEWEB/", MobileWebStub::handle);
        server.start();
        System.out.println("MOBILEWEB stand-in on 127.0.0.1:" + args[0]);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/MOBILEWEB/".length());
        String body;
        if (path.equals("flightInfo")) {
            body = flightInfo(LocalDateTime.now());
        } else if (path.startsWith("awbTrack/")) {
            body = awbTrack(path.substring("awbTrack/".length()));
        } else if (path.equals("maclFaq")) {
            body = maclFaq();
        } else {
            body = null;
        }
        byte[] bytes = (body == null ? "Not Found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Rows of a data file, fields split on '|'; blank lines and lines starting with '#' are skipped. */
    private static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\\|", -1));
            }
        }
        return rows;
    }

    /**
     * Each timetable row (ad_status|carr|fltNum|ori|des|st|et|at) flies on each of the three days.
     * The actual time is reported only once the flight's scheduled time has passed.
     */
    static String flightInfo(LocalDateTime now) throws IOException {
        List<String[]> timetable = rows("flights.txt");
        timetable.sort(Comparator.comparing(row -> row[5]));
        StringBuilder json = new StringBuilder("{\"res_type\":\"0\",\"flightDetails\":[");
        String separator = "";
        for (int day = -1; day <= 1; day++) {
            LocalDate date = now.toLocalDate().plusDays(day);
            for (String[] row : timetable) {
                boolean flown = date.atTime(LocalTime.parse(row[5])).isBefore(now);
                json.append(separator).append(object(
                        "ad_status", row[0], "carr", row[1], "fltNum", row[2], "dates", date.format(DDMMYY),
                        "st", row[5], "et", row[6], "at", flown ? row[7] : "", "ori", row[3], "des", row[4]));
                separator = ",";
            }
        }
        return json.append("]}").toString();
    }

    /**
     * awb.txt: a shipment line AWB|awbNo|pcs|weight|hawbCount|custStatus|impExpFlag|ori|des,
     * followed by its legs LEG|fltNo|fltDate|awbPcs|status|cargoType.
     */
    static String awbTrack(String awbNo) throws IOException {
        String shipment = null;
        StringBuilder legs = new StringBuilder();
        for (String[] row : rows("awb.txt")) {
            if (row[0].equals("AWB")) {
                if (shipment != null) {
                    break;
                }
                if (row[1].equals(awbNo)) {
                    shipment = object("success", "Y", "awbNo", row[1], "pcs", row[2], "weight", row[3],
                            "hawbCount", row[4], "custStatus", row[5], "impExpFlag", row[6], "ori", row[7], "des", row[8]);
                }
            } else if (shipment != null) {
                legs.append(legs.length() == 0 ? "" : ",").append(object(
                        "fltNo", row[1], "fltDate", row[2], "awbPcs", row[3], "status", row[4], "cargoType", row[5]));
            }
        }
        if (shipment == null) {
            return "{\"success\":\"N\",\"fltDetails\":[]}";
        }
        return shipment.substring(0, shipment.length() - 1) + ",\"fltDetails\":[" + legs + "]}";
    }

    /** faq.txt: question|answer. */
    static String maclFaq() throws IOException {
        StringBuilder list = new StringBuilder();
        for (String[] row : rows("faq.txt")) {
            list.append(list.length() == 0 ? "" : ",").append(object("mobFaq", row[0], "mobAns", row[1]));
        }
        return "{\"msgType\":\"FAQ\",\"faqList\":[" + list + "]}";
    }

    /** A JSON object of string members, given as name, value, name, value... */
    private static String object(String... members) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < members.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(quote(members[i])).append(':').append(quote(members[i + 1]));
        }
        return json.append('}').toString();
    }

    private static String quote(String value) {
        return '"' + value.trim().replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
