/*
 * Runs on its own thread. It parses the configuration document for the client's lat and lon, then
 * parses the static server list and fills two maps keyed by server id. Callers should wait for
 * finished before reading any field. server must be set before start, which SpeedTestFragment does
 * when it builds its view.
 */
package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the client's position and the list of test servers from the speed-test list server.
 */
public class ServerListLoader extends Thread {
    /** The list server's address, set by SpeedTestFragment from R.string.speedtest_server. */
    public static String server;
    /** Server id to its upload URL. */
    public HashMap<Integer, String> serverUrls = new HashMap<>();
    /** Server id to lat, lon, name, country, cc, sponsor and host. */
    public HashMap<Integer, List<String>> serverDetails = new HashMap<>();
    public double latitude;
    public double longitude;
    /** Set once both files are read; stays false on any error. */
    public volatile boolean finished;

    @Override
    public void run() {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // If the document has no client element, the attribute read on the next line throws,
            // so finished stays false.
            Element client = (Element) builder.parse(server + "/speedtest-config.php")
                    .getElementsByTagName("client").item(0);
            latitude = Double.parseDouble(client.getAttribute("lat"));
            longitude = Double.parseDouble(client.getAttribute("lon"));
            NodeList servers = builder.parse(server + "/speedtest-servers-static.php")
                    .getElementsByTagName("server");
            for (int i = 0; i < servers.getLength(); i++) {
                Element entry = (Element) servers.item(i);
                // A repeated id overwrites the earlier entry in both maps.
                int id = Integer.parseInt(entry.getAttribute("id"));
                serverUrls.put(id, entry.getAttribute("url"));
                // lat and lon are kept here as strings, so readers must parse them before using
                // them as numbers.
                serverDetails.put(id, Arrays.asList(entry.getAttribute("lat"), entry.getAttribute("lon"),
                        entry.getAttribute("name"), entry.getAttribute("country"), entry.getAttribute("cc"),
                        entry.getAttribute("sponsor"), entry.getAttribute("host")));
            }
            // Written last and volatile, so a thread that sees it true also sees the coordinates
            // and both maps.
            finished = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
