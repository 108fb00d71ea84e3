/*
 * STAND-IN, not the real servers. It stands in, on this machine, for the two outside servers the
 * program calls: the user (sign-in) server at http://db.example/ords/ and the well data server at
 * http://data.example/ords/. The JVM reaches it as an HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the program's URLs stay as written.
 *
 * It answers the calls of kgs.io.kgsIOUser and veltemex.io.veltemexIOHeaders in the XML documents
 * the program's readers read, each with its DTD: users from the users file it is started with (a
 * user document of data elements with the attributes ReadUsersXMLFile reads, password included),
 * and headers and file records it is sent, kept in memory. Query values are URL-decoded.
 *
 * Run: java stubs/serverStub.java PORT USERS_FILE
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class serverStub {

  private static Document store;                                   // owns the kept elements
  private static final List<Element> users = new ArrayList<>();
  private static final Map<String, Element> headers = new LinkedHashMap<>();   // by KID
  private static final Map<String, String> owners = new LinkedHashMap<>();     // KID -> user
  private static final List<Element> files = new ArrayList<>();
  private static int iNextKID = 1001;

  public static void main(String[] args) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    store = factory.newDocumentBuilder().newDocument();
    NodeList list = factory.newDocumentBuilder().parse(new File(args[1])).getElementsByTagName("data");
    for (int i = 0; i < list.getLength(); i++) users.add((Element) list.item(i));

    try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
      System.out.println("serverStub listening on 127.0.0.1:" + args[0]);
      while (true) {
        try (Socket socket = server.accept()) { serve(socket); }
        catch (Exception e) { e.printStackTrace(); }
      }
    }
  }

  // reads the request line as sent (raw <, > and " included), answers and closes
  private static void serve(Socket socket) throws Exception {
    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
    String line = in.readLine();
    for (String header = in.readLine(); header != null && header.length() > 0; header = in.readLine()) { }
    if (line == null) return;
    String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(" HTTP/"));
    Matcher m = Pattern.compile("^https?://([^/]+)/ords/([^?]*)\\??(.*)$").matcher(target);
    String body = m.matches() ? answer(m.group(1), m.group(2), params(m.group(3))) : null;
    System.out.println(line.length() > 300 ? line.substring(0, 300) + "..." : line);

    String head = (body != null) ? "HTTP/1.1 200 OK\r\nContent-Type: text/xml; charset=UTF-8\r\n"
                                 : "HTTP/1.1 404 Not Found\r\n";
    byte[] bytes = (body != null ? body : "").getBytes(StandardCharsets.UTF_8);
    OutputStream out = socket.getOutputStream();
    out.write((head + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
    out.write(bytes);
    out.flush();
  }

  private static Map<String, String> params(String query) {
    Map<String, String> map = new LinkedHashMap<>();
    for (String pair : query.split("&")) {
      int i = pair.indexOf('=');
      if (i > 0) map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
    }
    return map;
  }

  private static String answer(String host, String call, Map<String, String> p) throws Exception {
    String v = null;
    if (host.equals("db.example") && call.equals("veltemex.veltemex.veltemex_users_pkg.getXML")) {
      for (Element user : users) {
        boolean byKey = p.containsKey("sKEY") && p.get("sKEY").equals(user.getAttribute("key"));
        boolean byLogin = p.containsKey("sEmail") && p.get("sEmail").equals(user.getAttribute("email"))
                          && p.get("sPassword").equals(user.getAttribute("password"));
        if (byKey || byLogin) return document("user", List.of(user));
      }
      Element none = store.createElement("data");
      none.setAttribute("key", "0");
      none.setAttribute("error", "No user with that email and password, or that key");
      return document("user", List.of(none));
    }
    if (!host.equals("data.example")) return null;
    switch (call) {
      case "veltemex.headers_pkg.getXML":
        v = p.getOrDefault("sKID", "");
        return document("headers", headers.containsKey(v) ? List.of(headers.get(v)) : List.of());
      case "veltemex.headers_pkg.saveXML":
        return document("headers", saveHeaders(p.get("sUser"), p.get("v_xml")));
      case "veltemex.user_headers_pkg.getXML":
        List<Element> mine = new ArrayList<>();
        for (Map.Entry<String, String> e : owners.entrySet())
          if (e.getValue().equals(p.get("sUser"))) mine.add(headers.get(e.getKey()));
        return document("headers", mine);
      case "veltemex.user_headers_pkg.delete_data":
        Element reply = store.createElement("data");
        v = p.getOrDefault("o_kid", "");
        if (p.getOrDefault("o_user", "").equals(owners.get(v))) { owners.remove(v); headers.remove(v); }
        else reply.setAttribute("error", "No header " + v + " for user " + p.get("o_user"));
        return document("response", List.of(reply));
      case "veltemex.user_files_pkg.getXML":
        List<Element> found = new ArrayList<>();
        for (Element f : files)
          if (f.getAttribute("user").equals(p.get("sUser")) && f.getAttribute("header").equals(p.get("sHeaders"))
              && f.getAttribute("type").equals(p.get("sType"))) found.add(f);
        return document("files", found);
      case "veltemex.user_files_pkg.save_data":
        Element f = store.createElement("data");
        f.setAttribute("kid", "" + iNextKID++);
        String[][] names = { {"o_user", "user"}, {"o_headers", "header"}, {"o_type", "type"},
                             {"o_file", "file"}, {"o_url", "url"}, {"o_path", "path"}, {"o_name", "name"} };
        for (String[] n : names) f.setAttribute(n[1], p.getOrDefault(n[0], ""));
        files.add(f);
        return document("files", List.of(f));
      default:
        return null;
    }
  }

  // keeps each header of the document the program sends (createDB_XML), giving a new one a KID
  private static List<Element> saveHeaders(String sUser, String sXML) throws Exception {
    List<Element> saved = new ArrayList<>();
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(sXML)));
    NodeList list = doc.getElementsByTagName("data");
    for (int i = 0; i < list.getLength(); i++) {
      Element data = (Element) store.importNode(list.item(i), true);
      unescape(data);
      Element info = (Element) data.getElementsByTagName("info").item(0);
      String sKID = info.getAttribute("kid");
      if (!headers.containsKey(sKID)) { sKID = "" + iNextKID++; info.setAttribute("kid", sKID); }
      headers.put(sKID, data);
      owners.put(sKID, sUser);
      saved.add(data);
    }
    return saved;
  }

  // undoes cmn.cmnString.convertCharsToDBHTMLChars in every attribute and text
  private static void unescape(Node node) {
    NamedNodeMap attrs = node.getAttributes();
    for (int i = 0; attrs != null && i < attrs.getLength(); i++) attrs.item(i).setNodeValue(dbChars(attrs.item(i).getNodeValue()));
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.TEXT_NODE) child.setNodeValue(dbChars(child.getNodeValue().trim()));
      else unescape(child);
    }
  }

  private static String dbChars(String s) {
    return s.replace(".quot.", "\"").replace(".lt.", "<").replace(".gt.", ">").replace(".fsl.", "/")
            .replace(".no.", "#").replace("aand", "&");
  }

  // <root records="N"> with the elements, behind a DTD declaring every element and attribute used
  private static String document(String root, List<Element> items) {
    Map<String, Set<String>> decl = new LinkedHashMap<>();
    decl.put(root, new LinkedHashSet<>(List.of("records")));
    StringBuilder body = new StringBuilder("<" + root + " records=\"" + items.size() + "\">");
    for (Element e : items) write(e, body, decl);
    body.append("</").append(root).append(">");
    StringBuilder dtd = new StringBuilder("<?xml version=\"1.0\"?>\n<!DOCTYPE " + root + " [\n");
    for (Map.Entry<String, Set<String>> e : decl.entrySet()) {
      dtd.append("<!ELEMENT ").append(e.getKey()).append(" ANY>\n");
      if (!e.getValue().isEmpty()) {
        dtd.append("<!ATTLIST ").append(e.getKey());
        for (String a : e.getValue()) dtd.append(" ").append(a).append(" CDATA #IMPLIED");
        dtd.append(">\n");
      }
    }
    return dtd.append("]>\n").append(body).append("\n").toString();
  }

  private static void write(Node node, StringBuilder out, Map<String, Set<String>> decl) {
    if (node.getNodeType() == Node.TEXT_NODE) { out.append(escape(node.getNodeValue())); return; }
    if (node.getNodeType() != Node.ELEMENT_NODE) return;
    Set<String> names = decl.computeIfAbsent(node.getNodeName(), k -> new LinkedHashSet<>());
    out.append("<").append(node.getNodeName());
    NamedNodeMap attrs = node.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      names.add(attrs.item(i).getNodeName());
      out.append(" ").append(attrs.item(i).getNodeName()).append("=\"").append(escape(attrs.item(i).getNodeValue())).append("\"");
    }
    out.append(">");
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) write(child, out, decl);
    out.append("</").append(node.getNodeName()).append(">");
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
