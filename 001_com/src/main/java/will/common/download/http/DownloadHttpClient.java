package will.common.download.http;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

import java.io.IOException;

/**
 * One HTTP client a download request; release it when the transfer ends.
 */
public class DownloadHttpClient {

    private final String tag;
    private final CloseableHttpClient client;

    private DownloadHttpClient(String tag) {
        this.tag = tag;
        // A connection manager of its own keeps the builder from loading the SSL socket factory,
        // which the platform's older Apache HTTP classes cannot initialise.
        this.client = HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(
                RegistryBuilder.<ConnectionSocketFactory>create()
                        .register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
    }

    public static DownloadHttpClient create(String tag) {
        return new DownloadHttpClient(tag);
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    public void release() {
        try {
            client.close();
        } catch (IOException e) {
        }
    }
}
