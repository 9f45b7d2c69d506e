/*
 * Stand-in for the webmail sites mail.yahoo.com and mail.live.com: an HTTP proxy on 127.0.0.1
 * with one mail store, where any address and password sign in. Run: java stubs/webmail/WebmailServer.java PORT
 */
package webmail;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.regex.*;

public class WebmailServer {

    public record Message(String from, String to, String subject, String body) {}

    public static final Map<String, List<Message>> INBOXES = new HashMap<>();
    public static HttpServer server;

    public static void main(String[] args) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", WebmailServer::handle);
        server.start();
    }

    /** Both sites share the pages, which hold the ids of each; send copies the body out of its frame. */
    static void handle(HttpExchange exchange) throws IOException {
        boolean yahoo = exchange.getRequestHeaders().getFirst("Host").contains("yahoo");
        String query = exchange.getRequestURI().getRawQuery(), path = exchange.getRequestURI().getPath();
        String login = field(query, "login"), page = switch (path) {
            case "/compose" -> "<iframe name=UIFrame src=/form>";
            case "/form" -> "<form action=/send><table><tr><td id=_testTo_label><td><textarea name=to "
                    + "id=AutoCompleteTo$InputBox></textarea><tr><td id=_testSubject_label><td><input name=subject "
                    + "id=fSubject></table><iframe id=compArea_test_ name=UIFrame.1 src=/frame></iframe><input "
                    + "type=hidden name=body><input type=submit onclick=\"form.body.value=frames[0].document.body"
                    + ".textContent\" id=" + (yahoo ? "SendMessageButton_label>" : "SendMessage>");
            case "/frame" -> "<body contenteditable><div></div>";
            case "/send" -> "Not sent";
            default -> "<form action=/login><input id=username name=login><input id=passwd name=passwd>"
                    + "<input type=checkbox name=remMe checked><input type=submit id=.save name=SI>";
        };
        // Any non-empty login and password sign in here with no account check, unlike the real
        // sites, which reject unknown users and wrong passwords.
        if (path.equals("/login") && !login.isEmpty() && !field(query, "passwd").isEmpty()) {
            exchange.getResponseHeaders().add("Set-Cookie", "u=" + URLEncoder.encode(login, UTF_8));
            page = "<a href=" + (yahoo ? "/form id=compose_button_label" : "/compose id=NewMessage") + ">New</a>";
        }
        Message message = new Message(field(exchange.getRequestHeaders().getFirst("Cookie"), "u"),
                field(query, "to"), field(query, "subject"), field(query, "body"));
        if (path.equals("/send") && !message.from().isEmpty() && !message.to().isEmpty()) {
            // Delivery only adds to this process's shared map, whatever the address, where the
            // real services send mail between separate providers.
            INBOXES.computeIfAbsent(message.to(), address -> new ArrayList<>()).add(message);
            System.out.println("Delivered " + message);
            page = yahoo ? "<nobr>Message Sent</nobr>" : "<h1 class=SmcHeaderColor>메시지 전송 완료</h1>";
        }
        exchange.getResponseHeaders().add("Content-Type", "text/html;charset=utf-8");
        exchange.sendResponseHeaders(page.equals("Not sent") ? 400 : 200, 0);
        exchange.getResponseBody().write(page.getBytes(UTF_8));
        exchange.close();
    }

    /** A form field or cookie by name, or "" when absent. */
    static String field(String text, String name) {
        Matcher match = Pattern.compile("(^|[&; ])" + name + "=([^&;]*)").matcher("" + text);
        return match.find() ? URLDecoder.decode(match.group(2), UTF_8) : "";
    }
}
