package will.common.download.http;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import java.io.IOException;

/**
 * One HTTP client a download request; release it when the transfer ends.
 */
public class DownloadHttpClient {

    private final String tag;
    private final CloseableHttpClient client;

    private DownloadHttpClient(String tag) {
        this.tag = tag;
        this.client = HttpClients.createDefault();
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
