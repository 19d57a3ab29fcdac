/*
 * Copies each incoming request aimed at a DiffyReplay resource to a Diffy server, without changing
 * the request the resource receives. A DiffyReplay request header, when present, decides whether
 * to replay. Without the header, a condition instance from the resource's annotation decides. The
 * copy keeps the method, path, query, body and most headers.
 */
package io.split.diffyreplayer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.ext.Provider;

import com.google.inject.Inject;
import com.google.inject.Injector;

/**
 * Copies requests to DiffyReplay resources to Diffy.
 */
@Provider
@DiffyReplay
public class DiffyReplayerFilter implements ContainerRequestFilter {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    @Inject
    private Injector injector;

    @Override
    public void filter(ContainerRequestContext request) throws IOException {
        String header = request.getHeaderString(DiffyReplay.HEADER);
        // When the header is absent, the condition class comes from the first matched resource's
        // DiffyReplay annotation and is built by Guice. When the header is present, only "true",
        // in any letter case, replays.
        if (header == null ? !injector.getInstance(request.getUriInfo().getMatchedResources().get(0).getClass()
                .getAnnotation(DiffyReplay.class).condition()).replay() : !Boolean.parseBoolean(header)) {
            return;
        }
        byte[] body = request.getEntityStream().readAllBytes();
        // Reading the body drains the stream, so it is replaced with a fresh one and the resource
        // still gets the full body.
        request.setEntityStream(new ByteArrayInputStream(body));
        var copy = HttpRequest.newBuilder(UriBuilder.fromUri(request.getUriInfo().getRequestUri())
                .uri(DiffyReplayerProperties.getInstance().getUrl()).build())
                .method(request.getMethod(), HttpRequest.BodyPublishers.ofByteArray(body));
        request.getHeaders().forEach((name, values) -> {
            // HttpClient throws IllegalArgumentException when these restricted headers are set by
            // hand.
            if (!name.matches("(?i)connection|content-length|expect|host|upgrade")) {
                values.forEach(value -> copy.header(name, value));
            }
        });
        // The send is not awaited and its response is discarded, so the original request is not
        // delayed.
        CLIENT.sendAsync(copy.build(), HttpResponse.BodyHandlers.discarding());
    }
}
