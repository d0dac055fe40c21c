/*
 * Serves pushed byte chunks over HTTP on the loopback interface, to at most five clients at once.
 * The constructor binds a server socket and starts the accept loop on its own thread. Each
 * connection is handled on an executor thread, which parses the GET line and then streams chunks
 * from its own BufferReader over a shared BufferQueue. That queue is fed by pushData, is bounded
 * by total bytes and drops the oldest chunks when full. onEndOfStream lets readers drain and
 * finish, while stop aborts readers, closes the socket and shuts the executor down.
 */
package app.stream;

import android.text.TextUtils;

import com.melsatra.nativeutils.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LiveHttpSource implements Runnable {

    public static final String TAG = "LiveHttpSource";

    public String format;
    /**
     * -1 means no socket could be bound, and the constructor throws in that case.
     */
    public int port = -1;
    public double fps = 0.0;

    public boolean eosReceived;

    public ThreadPoolExecutor executor;
    public ServerSocket serverSocket;

    public volatile int clientCount = 0;
    /**
     * Each connection takes the next value as its id, so the first client is 1; clientCount counts
     * handlers still running.
     */
    public volatile int clientSequence = 0;

    public volatile boolean running;

    public BufferQueue buffer;

    public LiveHttpSource() {
        IOException exception = null;
        // 12300 is tried first. 0 lets the system choose any free port, so the server still starts
        // when 12300 is taken, and getLocalPort records whichever port was bound.
        int[] ports = new int[] { 12300, 0 };
        for(int p : ports) {
            try {
                serverSocket = new ServerSocket(p, 1024, InetAddress.getByName("127.0.0.1"));
                port = serverSocket.getLocalPort();
                break;
            } catch (IOException e) {
                exception = e;
            }
        }
        if(port == -1) {
            throw new RuntimeException("Failed create server socket: " + exception);
        }

        buffer = new BufferQueue();
        // Allows at most 5 concurrent clients. The SynchronousQueue has no waiting room, so a
        // sixth connection makes execute throw, and that connection is closed.
        executor = new ThreadPoolExecutor(1, 5, 0, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        running = true;
        new Thread(this).start();
    }

    @Override
    public void finalize() throws Throwable {
        if(running) {
            stop();
        }
        super.finalize();
    }

    @Override
    public void run() {
        try {
            for(;running;) {
                // accept blocks; closing serverSocket in stop makes it throw, which ends the loop
                // through the outer catch.
                Socket socket = serverSocket.accept();
                try {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        int clientId = ++clientSequence;
                        ++clientCount;
                        Log.c(TAG, "new client: " + clientId + ", total: " + clientCount);
                        try {
                            handleRequest(socket, clientId);
                            socket.close();
                        } catch (SocketException e) {
                            //Ignore it when the connection has been cut
                        } catch (IOException e) {
                            Log.b(TAG, "Web server error." + e);
                        }
                        Log.c(TAG, "client " + clientId + " end");
                        --clientCount;
                    }
                });
                } catch (RejectedExecutionException e) {
                    Log.b(TAG, "too many clients, connection refused");
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (IOException e) {
            //Ignore the exception when we are no longer running
            if(running) {
                Log.b(TAG, "accept error: " + e);
                e.printStackTrace();
            }
        }
    }

    public void onEndOfStream() {
        // Marking the queue done lets each reader send the chunks it has not sent yet and then
        // finish with null.
        eosReceived = true;
        buffer.markDone();
    }

    public void stop() {
        // Without end of stream, abort makes every reader return null at once, even with chunks
        // still queued.
        if(!eosReceived) {
            Log.f(TAG, "stopping live http source, input not notified eos");
            buffer.abort();
        }
        try {
            // running is cleared before the socket is closed, so the resulting accept exception is
            // not logged as an error.
            running = false;
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            Log.b(TAG, "Error closing the server socket."+ e);
        }
        // shutdown accepts no new handlers but lets running ones finish; a handler blocked in
        // readNext is woken by the done or abort signal.
        executor.shutdown();
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFps(double fps) {
        this.fps = fps;
    }

    public String getSourceUrl() {
        String result = "private://http://127.0.0.1:"+ port + "/ live=yes";

        if(format != null) {
            result += " format="+ format;
        }

        if(fps != 0.0) {
            result += " fps="+ fps;
        }

        return result;
    }

    public void pushData(byte[] buffer, int offset, int count) {
        Chunk chunk = new Chunk();
        // The array is stored without copying, so its contents must stay unchanged while any
        // reader may still send this chunk.
        chunk.data = buffer;
        chunk.offset = offset;
        chunk.length = count;
        this.buffer.push(chunk);
    }

    private void handleRequest(Socket client, int clientId) throws IOException {
        BufferedReader in = null;
        PrintStream out = null;
        try {
            String request = null;

            in = new BufferedReader(new InputStreamReader(client.getInputStream()));

            String line;
            // Reads header lines until a GET request line or a blank line; readLine returns null
            // at end of input, which isEmpty also treats as the end. For GET /index.html HTTP/1.1
            // the route is index.html, the text from after the first slash to the next space.
            while (true) {
                line = in.readLine();

                if(TextUtils.isEmpty(line)) {
                    break;
                }

                if(line.startsWith("GET /")) {
                    int start = line.indexOf('/') + 1;
                    int end = line.indexOf(' ', start);
                    request = line.substring(start, end);
                    break;
                }
            }

            out = new PrintStream(client.getOutputStream());
            // A request without a GET line, such as a POST or a connection closed early, gets a
            // 500 status.
            if (request == null) {
                sendError(out);
                return;
            }

            Log.c(TAG, "route: " + request);
            // HTTP/1.0 with no Content-Length, so the body ends when the connection closes.
            out.println("HTTP/1.0 200 OK");
            out.println("Content-Type: " + getMimeType(request));
            out.println();
            out.flush();
            // A new reader starts at the sentinel, so a fresh client first receives every chunk
            // still buffered, oldest first.
            BufferQueue.BufferReader bufferReader = buffer.createReader();
            for(;;) {
                Chunk chunk = bufferReader.next();
                if(chunk == null) {
                    break;
                }
                out.write(chunk.data, chunk.offset, chunk.length);
                out.flush();
                // PrintStream swallows write failures, and checkError is where a departed client
                // shows up.
                if(out.checkError()) {
                    Log.c(TAG, "client " + clientId + " output peer closed");
                    break;
                }
            }
            out.flush();
            Log.c(TAG, "end");
        } finally {
            if(out != null) {
                out.close();
            }
            if(in != null) {
                in.close();
            }
        }
    }

    private void sendError(PrintStream out) {
        out.println("HTTP/1.0 500 Internal Server Error");
        out.flush();
    }

    private String getMimeType(String route) {
        // Routes are typed by extension alone; anything other than html, js or css is sent as
        // application/octet-stream.
        if(TextUtils.isEmpty(route)) {
            return null;
        }

        if (route.endsWith(".html")) {
            return "text/html";
        } else if (route.endsWith(".js")) {
            return "application/javascript";
        } else if (route.endsWith(".css")) {
            return "text/css";
        } else {
            return "application/octet-stream";
        }
    }

    public static class Chunk {
        public byte[] data;
        public int offset;
        public int length;
    }

    /**
     * A circular doubly linked list around a sentinel head: head.next is the oldest chunk and
     * head.prev the newest. size and capacity count chunk bytes, not nodes, and the default
     * capacity is 2,097,152 bytes.
     */
    public static class BufferQueue {

        public static class BufferNode {
            public boolean removed;
            public Chunk chunk;
            public BufferNode prev;
            public BufferNode next;

            /**
             * An empty list is a sentinel linked to itself, so next == head means there are no
             * more chunks.
             */
            public static BufferNode newSentinel() {
                BufferNode node = new BufferNode();
                node.prev = node.next = node;
                return node;
            }
        }

        public boolean done;
        public boolean aborted;
        public BufferNode head;

        public int capacity;
        public int size;

        public BufferQueue(int capacity) {
            this.head = BufferNode.newSentinel();
            this.capacity = capacity;
        }

        public BufferQueue() {
            this(2 * 1024 * 1024);
        }

        private BufferNode getHead() {
            return head;
        }

        private BufferNode pollOldest() {
            BufferNode oldest = head.next;
            if(oldest == head) {
                return null;
            }
            // Only the neighbours are relinked here; push then nulls the removed node's own links
            // and marks it removed, so readers can detect the eviction.
            head.next = oldest.next;
            oldest.next.prev = head;
            return oldest;
        }

        private void appendNode(Chunk chunk) {
            BufferNode node = new BufferNode();
            BufferNode prev = head.prev;
            prev.next = node;
            node.chunk = chunk;
            node.next = head;
            node.prev = prev;
            head.prev = node;
        }

        public BufferReader createReader() {
            return new BufferReader();
        }

        public synchronized void markDone() {
            done = true;
            notifyAll();
        }

        @Override
        public void finalize() throws Throwable {
            abort();
            super.finalize();
        }

        public synchronized void abort() {
            aborted = true;
            notifyAll();
        }

        public synchronized BufferNode readNext(BufferNode node) {
            // Reader too slow, buffer queue discont, reset read position
            if (node.next == null || (node.next != head && node.next.removed)) {
                // An evicted node has next == null, so a reader that fell behind jumps back to the
                // oldest surviving chunk and skips what was dropped.
                node = head;
                Log.c(TAG, "read too slow");
            }

            // Waits until a chunk follows node; push, markDone and abort each call notifyAll. An
            // interrupt is printed and the wait resumes.
            while(node.next == head) {
                if(done || aborted) {
                    break;
                }
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Abort returns null even when chunks remain, while done ends the stream only once
            // node has reached the newest chunk.
            if(aborted) {
                Log.c(TAG, "Buffer queue aborted");
                return null;
            }

            if(node.next == head) {
                return null;
            }
            return node.next;
        }

        public synchronized void push(Chunk chunk) {
            // Evicts the oldest chunks until the new one fits. With the default capacity,
            // 2,000,000 bytes queued and a 200,000-byte push, chunks are dropped until at most
            // 1,897,152 bytes remain. A chunk larger than capacity empties the queue and is still
            // appended.
            while(size + chunk.length > capacity) {
                BufferNode node = pollOldest();
                if(node == null) {
                    break;
                }
                node.removed = true;
                node.next = null;
                node.prev = null;
                size -= node.chunk.length;
            }
            appendNode(chunk);
            size += chunk.length;
            notifyAll();
        }

        public class BufferReader {

            private BufferNode current;
            private boolean finished;

            public BufferReader() {
                this.current = getHead();
            }

            public Chunk next() {
                if(finished) {
                    return null;
                }

                // current node was evicted from the queue, restart from head
                if(current.next == null) {
                    current = getHead();
                }

                // readNext is synchronized on the queue and restarts from head itself if
                // eviction happens after this unsynchronized check.
                current = readNext(current);
                if (current == null) {
                    finished = true;
                    return null;
                }

                return current.chunk;
            }
        }
    }
}
