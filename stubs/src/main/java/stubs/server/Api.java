package stubs.server;

/**
 * One area's part of the replacement server: it registers the paths that its jobs call.
 * Each implementation is listed in META-INF/services/stubs.server.Api.
 */
public interface Api {
    void register(ReplacementServer server);
}
