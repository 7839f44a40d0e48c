/*
 * Pairs two devices on a local network and relays game messages between them and the Egret
 * JavaScript layer over one TCP connection. The host calls send(), which opens a TCP listener on
 * port 11112 and every 3 seconds sends its own address by UDP to hosts 1 to 255 sharing its first
 * three octets, at port 9001. The joining side calls receive(), waits for one such packet and
 * connects through client(). After the connection is made, the streams sit in the shared static
 * fields is and os, and meet() reads one chunk per call and forwards it to JavaScript. All state
 * is static and touched from several threads; close() tears it down and notifies JavaScript.
 */
package com.torvolio.fistfight2.meta;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import org.egret.egretnativeandroid.EgretNativeAndroid;

public class UDP {
    public static DatagramSocket socket = null;
    public static ServerSocket serverSocket=null;
    public static Socket clientSocket=null;
    public static Socket accept=null;
    public static String host=null;
    public static Timer timer=null;
    public static InputStream is=null;
    public static OutputStream os=null;
    public static EgretNativeAndroid nativeAndroid = null;
    public static int sendCount=1;
    public static int receiveCount=1;
    public static long timeStamp=0;

    public static void  server() {
        //创建一个服务端对象
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("等待客服端连接");
                    //设置端口
                    serverSocket = new ServerSocket(11112);
                    // Blocks on its own thread until one peer connects, then stops the UDP
                    // announcement that send() set up in timer and socket.
                    accept = serverSocket.accept();
                    is = accept.getInputStream();
                    os = accept.getOutputStream();
                    timer.cancel();
                    socket.close();
                    meet();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void client(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("正在连接服务端");
                    // Connects to the address found by receive() and first writes the handshake
                    // {"type":0}, which the host's meet() forwards without counting in
                    // receiveCount.
                    clientSocket=new Socket(host,11112);
                    os = clientSocket.getOutputStream();
                    os.write("{\"type\":0}".getBytes());
                    is =clientSocket.getInputStream();
                    meet();
                } catch (IOException e) {
                    // Any connection failure closes every socket and tells JavaScript through
                    // javaClose.
                    System.out.println("连接被拒绝");
                    try {
                        close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }

        }).start();
    }

    public static void  send() throws IOException {
        server();
        try {
            //new了一个udp对象
            socket = new DatagramSocket(9001);
            //获取当前的ip地址
            InetAddress IP = getIpAddress();
            //单独的stirng
            String text = IP.toString();
            //ip地址
            String str = IP.toString();
            //截，去iphao
            str = str.substring(str.lastIndexOf("/")+1);
            //保留前三个,
            //放入临时容器
            str = str.substring(0,str.lastIndexOf("."));
            System.out.println(str);
            //每三秒循环定时发送
            final String final_str = str;
            //创建定时器，参数很明白定义在上面
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        System.out.println("---send----");
                        for (int i = 1; i <= 255; i++) {
                            byte[] buf = text.getBytes();    //编码 利用当前的内容
                            //new一个发包对象，并绑定内容 （消息内容，消息长度，要发送的ip里面，端口号
                            DatagramPacket packet = new DatagramPacket(buf, buf.length, InetAddress.getByName(final_str + "." + i), 9001);
                            socket.send(packet);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },0,3000);
        } catch (SocketException e) {
            e.printStackTrace();
            close();
        }
    }
    /**
     * 获取当前ip地址
     */
    public static InetAddress getIpAddress() {
        // Returns the first non-loopback site-local address on any interface; failing that, the
        // first other non-loopback address; failing that, InetAddress.getLocalHost(). On any
        // exception it returns null.
        InetAddress candidateAddress = null;
        try {
            Enumeration<NetworkInterface> allNetInterfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (allNetInterfaces.hasMoreElements()) {
                NetworkInterface netInterface = allNetInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = netInterface
                        .getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress.isSiteLocalAddress()) {
                            return inetAddress;
                        } else if (candidateAddress == null) {
                            candidateAddress = inetAddress;
                        }
                    }
                }
            }
            if (candidateAddress != null) {
                return candidateAddress;
            }
            InetAddress jdkSuppliedAddress = InetAddress.getLocalHost();
            if (jdkSuppliedAddress == null) {
                throw new UnknownHostException("The JDK null");
            }
            return jdkSuppliedAddress;
        }catch(Exception e) {
            UnknownHostException unknownHostException=new UnknownHostException("Fail to determine LAN address:" + e);
            unknownHostException.initCause(e);
        }
        return null;

    }
    /*
     * 接收服务器发送的消息
     * */
    public static void receive(){
        //创建一个客服端对象
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    System.out.println("正在等待服务端发送ip地址");
                    // Binds the same port 9001 that send() targets and blocks for a single packet
                    // of up to 1024 bytes.
                    socket=new DatagramSocket(9001);
                    //给他数据
                    byte[] buffer =new byte[1024];
                    //new包，让内容输入到包里
                    DatagramPacket packet =new DatagramPacket(buffer,buffer.length);
                    //socket接收到数据
                    socket.receive(packet);
                    System.out.println("5555");
                    //接收并转换
                    host= new String(buffer,0,packet.getLength());
                    host=host.substring(1,host.length());
                    client();
                    System.out.println(host);
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Closes each resource that is set and nulls its field, so repeated calls skip them; the final
     * javaClose call needs nativeAndroid assigned by the activity.
     */
    public static void close() throws IOException {
        System.out.println("close11111");
        if (socket != null) {
            socket.close();
            socket = null;
        }

        if(serverSocket!=null){
            serverSocket.close();
            serverSocket=null;
        }

        if(clientSocket!=null){
            clientSocket.close();
            clientSocket=null;
        }
        if(is!=null){
            is.close();
            is=null;
        }
        if(os!=null){
            os.close();
            os=null;
        }
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(accept!=null){
            accept.close();
            accept=null;
        }
        nativeAndroid.callExternalInterface("javaClose","javaClose");
    }
    public static void meet() throws IOException {

        // Performs a single read, not a loop, so each further incoming message needs another call,
        // such as the one after each outgoing message in the hair interface.
        try {
            long  currentTimeStamp =System.currentTimeMillis();
            if(currentTimeStamp<timeStamp+25){
                // Keeps calls at least 25 ms apart: a previous call at 1000 ms and now at 1010 ms
                // sleeps 15 ms, and timeStamp then stores 1010, the time taken before sleeping.
                Thread.sleep(timeStamp+25-currentTimeStamp);
            }
            timeStamp = currentTimeStamp;
            System.out.println("prepare...");
            byte[] bytes = new byte[1024];
            if(is!=null){
                int len = is.read(bytes);
                System.out.println("666666666");
                // A result of -1 means the peer closed its stream, so everything is closed and
                // nothing is forwarded.
                if (len==-1){
                    close();
                    return;
                }
                // The handshake is still forwarded to JavaScript like any other message but is
                // left out of receiveCount.
                if(!"{\"type\":0}".equals(new String(bytes,0,len))) {
                    receiveCount++;
                }
                nativeAndroid.callExternalInterface("meet",new String(bytes,0,len));
            }
        } catch (IOException | InterruptedException e) {
            close();
            e.printStackTrace();
        }
    }
}
