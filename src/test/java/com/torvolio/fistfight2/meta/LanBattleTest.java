/*
 * Exercises the LAN battle bridge over real loopback sockets. In host mode ("send") the game
 * accepts a TCP peer on port 11112 and passes each message from it to the game as a meet call.
 * There "hair" sends text to the peer, and "close" drops the connection and reports javaClose. In
 * joiner mode ("receive") the game waits for a UDP announcement on port 9001, connects to the
 * announced host and greets it with {"type":0}.
 */
package com.torvolio.fistfight2.meta;

import static com.torvolio.fistfight2.meta.Until.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Collections;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The LAN host sends to every address of its /24: these tests run only in a network namespace with loopback alone.
@RunWith(RobolectricTestRunner.class)
public class LanBattleTest {
    private EgretNativeAndroid egret;

    @Before
    public void startInALoopbackOnlyNamespace() throws Exception {
        // One non-loopback interface anywhere fails the setup before the activity starts.
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
            assertTrue("not in a loopback-only namespace: " + ni, ni.isLoopback());
        egret = Robolectric.buildActivity(shootAndroid.class).setup().get().nativeAndroid;
    }

    @Test
    public void hostServesAJoinerAndExchangesMessages() throws Exception {
        egret.callFromJs("send", "");
        Socket joiner = null;
        // The host's listener comes up asynchronously, so the connect is retried every 20 ms until
        // it is accepted.
        while (joiner == null) {
            try {
                joiner = new Socket("127.0.0.1", 11112);
            } catch (java.net.ConnectException e) {
                Thread.sleep(20);
            }
        }
        joiner.getOutputStream().write("{\"type\":0}".getBytes());
        // until steps the main looper between checks while the socket threads work.
        until("meet", () -> egret.jsCalls.contains("meet:{\"type\":0}"));

        egret.callFromJs("hair", "{\"type\":1}");
        assertEquals("{\"type\":1}", read(joiner.getInputStream()));
        joiner.getOutputStream().write("{\"type\":2}".getBytes());
        until("meet", () -> egret.jsCalls.contains("meet:{\"type\":2}"));

        egret.callFromJs("close", "");
        assertTrue(egret.jsCalls.contains("javaClose:javaClose"));
        // After close the host's server socket field is cleared and the peer reads end of stream.
        assertNull(UDP.serverSocket);
        assertEquals(-1, joiner.getInputStream().read());
        joiner.close();
    }

    @Test
    public void joinerFindsTheHostAndClosesWhenItHangsUp() throws Exception {
        egret.callFromJs("receive", "");
        try (ServerSocket host = new ServerSocket(11112); DatagramSocket announce = new DatagramSocket()) {
            // With a 100 ms accept timeout the loop keeps re-sending the announcement until the
            // joiner is listening and connects.
            host.setSoTimeout(100);
            // The payload is the host address with a leading slash, the form InetAddress.toString
            // gives for an address without a host name.
            byte[] ip = "/127.0.0.1".getBytes();
            Socket peer = null;
            while (peer == null) {
                announce.send(new DatagramPacket(ip, ip.length, InetAddress.getLoopbackAddress(), 9001));
                try {
                    peer = host.accept();
                } catch (SocketTimeoutException e) {
                    // the joiner may not listen yet
                }
            }
            assertEquals("{\"type\":0}", read(peer.getInputStream()));
            peer.getOutputStream().write("{\"type\":3}".getBytes());
            until("meet", () -> egret.jsCalls.contains("meet:{\"type\":3}"));

            peer.close();
            // After the host hangs up, a send from the game ends in javaClose.
            egret.callFromJs("hair", "{\"type\":4}");
            until("javaClose", () -> egret.jsCalls.contains("javaClose:javaClose"));
        }
    }

    @Test
    public void hostTellsTheGameWhenItsPortsAreTaken() throws Exception {
        // Both ports are bound first, so the host cannot start; javaClose is expected at once,
        // without waiting.
        try (DatagramSocket announce = new DatagramSocket(9001); ServerSocket serve = new ServerSocket(11112)) {
            egret.callFromJs("send", "");
            assertTrue(egret.jsCalls.contains("javaClose:javaClose"));
        }
    }

    private static String read(InputStream is) throws Exception {
        byte[] bytes = new byte[1024];
        // One read call is taken as the whole message, enough for these short JSON strings.
        return new String(bytes, 0, is.read(bytes));
    }
}
