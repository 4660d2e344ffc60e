/*
 * Tests LTHttpUtils.post against a local HttpServer with LTCallBackListener as the callback,
 * checking the single Unity message each request yields. A 200 answer arrives as
 * PaySuccessCallBack carrying the body plus "\n". A 500 answer and a refused connection both
 * arrive as PayFailCallBack with an empty message. The server field is shared between the tests
 * and stop().
 */
package com.zenmelin.sdk.utils.net;

import static org.junit.Assert.assertEquals;

import com.seltelix.jymf.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game posts a pay request with LTHttpUtils and LTCallBackListener answers the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class LTCallBackListenerTest {

    /**
     * Set by serve; a test that stops it itself nulls it so stop() skips it.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void servedAnswerReachesEngineAsPaySuccess() throws Exception {
        String answer = "{\"orderId\":\"o-1\",\"state\":\"paid\"}";
        // Written on the server's handler thread and read on the test thread, so an
        // AtomicReference holds it.
        AtomicReference<String> received = new AtomicReference<>();
        String url = serve(200, answer, received);

        LTHttpUtils.post(url, "{\"orderId\":\"o-1\"}", new LTCallBackListener(null));

        // Waits for the response to be handled, because the post completes asynchronously.
        TestSupport.idleUntil(() -> !TestSupport.unityMessages().isEmpty());
        assertEquals("POST {\"orderId\":\"o-1\"}", received.get());
        List<String> messages = TestSupport.unityMessages();
        assertEquals(1, messages.size());
        // the listener reads the answer line by line and ends each line with \n
        assertEquals("SDKMan.PaySuccessCallBack: " + answer + "\n", messages.get(0));
    }

    @Test
    public void failedRequestReachesEngineAsPayFail() throws Exception {
        // Status 500, so the body is expected to be ignored.
        String url = serve(500, "{\"error\":\"down\"}", new AtomicReference<>());
        LTHttpUtils.post(url, "{}", new LTCallBackListener(null));
        TestSupport.idleUntil(() -> TestSupport.unityMessages().size() == 1);

        // nothing listening any more
        server.stop(0);
        server = null;
        // The same URL now has no listener, so this request's connection fails.
        LTHttpUtils.post(url, "{}", new LTCallBackListener(null));
        TestSupport.idleUntil(() -> TestSupport.unityMessages().size() == 2);

        assertEquals(List.of("SDKMan.PayFailCallBack: ", "SDKMan.PayFailCallBack: "), TestSupport.unityMessages());
    }

    private String serve(int status, String answer, AtomicReference<String> received) throws Exception {
        // Port 0 lets the system pick a free port; backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pay", exchange -> {
            received.set(exchange.getRequestMethod() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/pay";
    }
}
