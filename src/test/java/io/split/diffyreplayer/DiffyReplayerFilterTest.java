/*
 * Verifies the filter end to end using a class that is both the test and its own resource, which
 * echoes the POSTed body. It starts a plain HTTP server on Diffy's default port and runs the
 * RESTEasy mock dispatcher with the filter wired through Guice. It then checks both the resource's
 * reply and the copy the server receives.
 */
package io.split.diffyreplayer;

import io.split.diffyreplayer.condition.HighRateCondition;

import java.net.InetSocketAddress;
import java.util.concurrent.CompletableFuture;

import javax.ws.rs.POST;
import javax.ws.rs.Path;

import com.google.inject.Guice;
import com.sun.net.httpserver.HttpServer;
import org.jboss.resteasy.mock.MockDispatcherFactory;
import org.jboss.resteasy.mock.MockHttpRequest;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.jboss.resteasy.plugins.guice.ModuleProcessor;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

@Path("/echo")
@DiffyReplay(condition = HighRateCondition.class)
public class DiffyReplayerFilterTest {

    @POST
    public String echo(String body) {
        return body;
    }

    @Test(timeout = 10000)
    public void copiesTheRequestToDiffy() throws Exception {
        // A PercentageCondition with 100 always passes, because Math.random() * 100 stays below
        // 100. With 0 it never passes.
        System.setProperty("diffy.highRate", "100");
        System.setProperty("diffy.mediumRate", "0");
        var copy = new CompletableFuture<String>();
        // Port 8880 matches the default diffy.url, so the filter's copy arrives here.
        var diffy = HttpServer.create(new InetSocketAddress(8880), 0);
        diffy.createContext("/", exchange ->
                copy.complete(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes())));
        diffy.start();
        var dispatcher = MockDispatcherFactory.createDispatcher();
        new ModuleProcessor(dispatcher.getRegistry(), dispatcher.getProviderFactory()).processInjector(
                Guice.createInjector(new DiffyReplayerModule(), binder -> binder.bind(getClass())));
        var response = new MockHttpResponse();
        // The request carries no DiffyReplay header, so the annotation's condition decides.
        dispatcher.invoke(MockHttpRequest.post("/echo?q=1").content("hi".getBytes()), response);
        // Here copy.get() blocks until the copy arrives, and the test timeout bounds that wait.
        // The expected "/echo?q=1 hi" shows that the path, query and body were all forwarded.
        assertEquals("hi /echo?q=1 hi", response.getContentAsString() + " " + copy.get());
    }
}
