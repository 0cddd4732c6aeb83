package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.nano.MessageNano;
import com.jalvazo.start.protos.nano.OVEGameProtos;
import com.jalvazo.start.protos.nano.PrizeClawGameProtos;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the games' server (dragon treasure "OVE" and prize claw), which is a game's server
 * and can't be had: a WebSocket server on a loopback port inside the stand-in server program. The
 * game base's token checks hand out its address and a token; a client logs in with the token, then
 * speaks the games' protobuf messages in binary frames of [2-byte code][2-byte length][4 bytes]
 * [payload]. Bets take game coins from the player's balance in the server state; wins pay them
 * back. OVE runs rounds (wait, betting, wait open, wait lottery, result) on a moving index; the
 * prize claw catches a prize of odds n/100 on every (n/100)-th try at it.
 */
public class GameServer extends WebSocketServer {

    static final String OVE = "DRAGON_TREASURE_UVD";
    static final String PRIZE_CLAW = "PRIZE_CLAW";

    /** One logged-in player: who, in which game. */
    private static class Player {
        String userId;
        String game;
        long betUp;
        long betDown;
    }

    private final StandInServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    private final Map<WebSocket, Player> players = new ConcurrentHashMap<>();
    private final Map<String, Integer> tries = new HashMap<>();
    private final Random random = new Random(7);
    private ScheduledExecutorService clock;
    private boolean running;

    // The OVE round: its status, the index (hundredths), the baseline bets are judged against.
    private int status;
    private long index = 310000;
    private long baseline;
    private final List<Integer> waybill = new ArrayList<>();

    GameServer(StandInServer server) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.server = server;
        setReuseAddr(true);
        server.route("/uvd/token/check-return-normal", r -> check(r, OVE));
        server.route("/prize_claw/token/check-return-normal", r -> check(r, PRIZE_CLAW));
    }

    /** The token check: where the game server is, and a token that logs the caller in to one game. */
    private Object check(StandInServer.Request r, String game) {
        String userId = server.caller(r).getString("id");
        int port = port();
        String token = Long.toHexString(random.nextLong());
        tokens.put(token, new String[]{userId, game});
        JSONObject bean = new JSONObject();
        bean.put("server_ip", "127.0.0.1");
        bean.put("server_port", port);
        bean.put("openId", userId);
        bean.put("id", Long.parseLong(userId));
        bean.put("roomId", r.param("lid") == null ? 0 : Long.parseLong(r.param("lid")));
        bean.put("token", token);
        return bean;
    }

    /** Starts the game server on first use; its port. */
    private int port() {
        // Not under this object's lock: the server thread takes it while it starts.
        if (!running) {
            running = true;
            start();
            try {
                started.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            clock = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "stand-in game rounds");
                thread.setDaemon(true);
                return thread;
            });
            clock.schedule(this::nextState, 0, TimeUnit.SECONDS);
        }
        return getPort();
    }

    /** Ends every player's connection, as a lost network would. */
    public void dropConnections() {
        for (WebSocket socket : getConnections()) {
            socket.closeConnection(1006, "connection lost");
        }
    }

    void shutDown() {
        if (running) {
            clock.shutdownNow();
            try {
                stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        players.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer frame) {
        int code = ((frame.get() & 0xFF) << 8) | (frame.get() & 0xFF);
        int length = ((frame.get() & 0xFF) << 8) | (frame.get() & 0xFF);
        frame.position(frame.position() + 4);
        byte[] payload = new byte[length];
        frame.get(payload);
        try {
            synchronized (server.state()) {
                Player player = players.get(conn);
                if (code == 2) {
                    login(conn, payload);
                } else if (player != null && OVE.equals(player.game)) {
                    oveCommand(conn, player, code, payload);
                } else if (player != null) {
                    clawCommand(conn, player, code, payload);
                }
            }
        } catch (IOException e) {
            conn.close();
        }
    }

    private void login(WebSocket conn, byte[] payload) throws IOException {
        // Both games' login messages have the same fields.
        OVEGameProtos.CMD_LoginServer login = OVEGameProtos.CMD_LoginServer.parseFrom(payload);
        String[] owner = tokens.get(login.token);
        int error = owner == null || !owner[0].equals(String.valueOf(login.uid)) ? 1 : 0;
        if (error == 0) {
            Player player = new Player();
            player.userId = owner[0];
            player.game = owner[1];
            players.put(conn, player);
        }
        if (owner != null && PRIZE_CLAW.equals(owner[1])) {
            PrizeClawGameProtos.RSP_PC_LoginServer answer = new PrizeClawGameProtos.RSP_PC_LoginServer();
            answer.error = error;
            send(conn, 0x02, answer);
            if (error == 0) {
                JSONObject claw = server.state().getJSONObject("prizeClaw");
                PrizeClawGameProtos.NTF_PC_GameItem items = new PrizeClawGameProtos.NTF_PC_GameItem();
                JSONArray seeded = claw.getJSONArray("items");
                items.item = new PrizeClawGameProtos.PC_ItemInfo[seeded.size()];
                for (int i = 0; i < seeded.size(); i++) {
                    items.item[i] = new PrizeClawGameProtos.PC_ItemInfo();
                    items.item[i].odds = seeded.getJSONObject(i).getIntValue("odds");
                    items.item[i].num = seeded.getJSONObject(i).getIntValue("num");
                }
                send(conn, 0x65, items);
                PrizeClawGameProtos.NTF_PC_BetItemList chips = new PrizeClawGameProtos.NTF_PC_BetItemList();
                chips.num = chips(claw);
                send(conn, 0x66, chips);
                PrizeClawGameProtos.NTF_PC_UserAccount account = new PrizeClawGameProtos.NTF_PC_UserAccount();
                account.coins = coins(owner[0]);
                send(conn, 0x67, account);
            }
            return;
        }
        OVEGameProtos.RSP_LoginServer answer = new OVEGameProtos.RSP_LoginServer();
        answer.error = error;
        send(conn, 2, answer);
        if (error == 0) {
            JSONObject ove = server.state().getJSONObject("ove");
            OVEGameProtos.NTF_GameInfoOdds odds = new OVEGameProtos.NTF_GameInfoOdds();
            odds.big = ove.getLongValue("odds");
            odds.small = ove.getLongValue("odds");
            send(conn, 101, odds);
            OVEGameProtos.NTF_BetItemList chips = new OVEGameProtos.NTF_BetItemList();
            chips.num = chips(ove);
            send(conn, 107, chips);
            account(conn, owner[0]);
            send(conn, 111, roundState(0));
        }
    }

    private static long[] chips(JSONObject game) {
        JSONArray chips = game.getJSONArray("chips");
        long[] num = new long[chips.size()];
        for (int i = 0; i < num.length; i++) {
            num[i] = chips.getLongValue(i);
        }
        return num;
    }

    private void oveCommand(WebSocket conn, Player player, int code, byte[] payload) throws IOException {
        if (code == 4) {
            OVEGameProtos.CMD_QueryData query = OVEGameProtos.CMD_QueryData.parseFrom(payload);
            if (query.queryID == 2) {
                OVEGameProtos.NTF_WaybillList list = new OVEGameProtos.NTF_WaybillList();
                list.result = new int[waybill.size()];
                for (int i = 0; i < waybill.size(); i++) {
                    list.result[i] = waybill.get(i);
                }
                send(conn, 102, list);
            } else if (query.queryID == 5) {
                account(conn, player.userId);
            }
        } else if (code == 6) {
            OVEGameProtos.CMD_BET bet = OVEGameProtos.CMD_BET.parseFrom(payload);
            OVEGameProtos.RSP_BET answer = new OVEGameProtos.RSP_BET();
            if (status != 1 || bet.num <= 0) {
                answer.error = 3;
            } else if (coins(player.userId) < bet.num) {
                answer.error = 1;
            } else if (player.betUp + player.betDown + bet.num > server.state().getJSONObject("ove").getLongValue("maxBet")) {
                answer.error = 2;
            } else {
                addCoins(player.userId, -bet.num);
                if (bet.item == 1) {
                    player.betUp += bet.num;
                } else {
                    player.betDown += bet.num;
                }
            }
            send(conn, 6, answer);
            if (answer.error == 0) {
                account(conn, player.userId);
                OVEGameProtos.NTF_UserBetCount mine = new OVEGameProtos.NTF_UserBetCount();
                mine.big = player.betUp;
                mine.small = player.betDown;
                send(conn, 113, mine);
                OVEGameProtos.NTF_RoundBetCount all = new OVEGameProtos.NTF_RoundBetCount();
                for (Player p : players.values()) {
                    all.big += p.betUp;
                    all.small += p.betDown;
                }
                broadcast(105, all);
            }
        }
    }

    private void clawCommand(WebSocket conn, Player player, int code, byte[] payload) throws IOException {
        if (code == 0x4) {
            PrizeClawGameProtos.NTF_PC_UserAccount account = new PrizeClawGameProtos.NTF_PC_UserAccount();
            account.coins = coins(player.userId);
            send(conn, 0x67, account);
        } else if (code == 0x3) {
            // The client sends the odds of the prize under the hook as the item.
            PrizeClawGameProtos.CMD_PC_BET bet = PrizeClawGameProtos.CMD_PC_BET.parseFrom(payload);
            PrizeClawGameProtos.RSP_PC_BET answer = new PrizeClawGameProtos.RSP_PC_BET();
            answer.gameName = "Prize claw";
            if (bet.num <= 0 || coins(player.userId) < bet.num) {
                answer.result = 1;
            } else {
                addCoins(player.userId, -bet.num);
                boolean prize = false;
                for (Object o : server.state().getJSONObject("prizeClaw").getJSONArray("items")) {
                    prize |= ((JSONObject) o).getIntValue("odds") == bet.item;
                }
                if (bet.hit == 1 && prize) {
                    String key = player.userId + "/" + bet.item;
                    int n = tries.getOrDefault(key, 0) + 1;
                    tries.put(key, n);
                    if (n % Math.max(1, bet.item / 100) == 0) {
                        answer.win = 1;
                        answer.winNum = bet.num * bet.item / 100;
                        addCoins(player.userId, answer.winNum);
                    }
                }
            }
            answer.account = coins(player.userId);
            send(conn, 0x03, answer);
        }
    }

    /** Moves the OVE round on to its next status and tells every OVE player; the result pays the bets. */
    private void nextState() {
        synchronized (server.state()) {
            JSONObject seconds = server.state().getJSONObject("ove").getJSONObject("seconds");
            status = (status + 1) % 5;
            index += random.nextInt(101) - 50;
            if (status == 2) {
                baseline = index;
            }
            if (status == 4) {
                settle();
            }
            broadcast(111, roundState(seconds.getIntValue(String.valueOf(status))));
            clock.schedule(this::nextState, Math.max(1, seconds.getIntValue(String.valueOf(status))), TimeUnit.SECONDS);
        }
    }

    private OVEGameProtos.NTF_RoundState roundState(int countdown) {
        OVEGameProtos.NTF_RoundState state = new OVEGameProtos.NTF_RoundState();
        state.status = status;
        state.data = countdown;
        state.ext1 = status == 2 || status == 3 ? new long[]{index, baseline} : new long[]{index};
        state.ext2 = new long[]{1};
        return state;
    }

    private void settle() {
        int result = Long.compare(index, baseline);
        waybill.add(result);
        long odds = server.state().getJSONObject("ove").getLongValue("odds");
        String mostName = "";
        long mostWin = 0;
        Map<Player, Long> wins = new HashMap<>();
        for (Player p : players.values()) {
            if (!OVE.equals(p.game)) {
                continue;
            }
            long win = (result == 1 ? p.betUp : result == -1 ? p.betDown : 0) * (odds + 100) / 100;
            addCoins(p.userId, win);
            wins.put(p, win);
            if (win > mostWin) {
                mostWin = win;
                mostName = server.user(p.userId).getString("nickname");
            }
        }
        for (Map.Entry<WebSocket, Player> e : players.entrySet()) {
            Player p = e.getValue();
            if (!wins.containsKey(p)) {
                continue;
            }
            OVEGameProtos.NTF_RoundResult answer = new OVEGameProtos.NTF_RoundResult();
            answer.ext1 = new OVEGameProtos.ResultInfo();
            answer.ext1.data = new long[]{baseline, index};
            answer.ext1.result = index;
            answer.result = result;
            answer.betNum = p.betUp + p.betDown;
            answer.win = wins.get(p);
            answer.isWin = answer.win > 0 ? 1 : 0;
            answer.mostNickName = mostName;
            answer.mostWin = mostWin;
            send(e.getKey(), 110, answer);
            account(e.getKey(), p.userId);
            p.betUp = 0;
            p.betDown = 0;
        }
    }

    private void account(WebSocket conn, String userId) {
        OVEGameProtos.NTF_UserAccount account = new OVEGameProtos.NTF_UserAccount();
        account.coins = coins(userId);
        send(conn, 112, account);
    }

    private long coins(String userId) {
        return server.user(userId).getLongValue("gameCoin");
    }

    private void addCoins(String userId, long amount) {
        JSONObject user = server.user(userId);
        user.put("gameCoin", String.valueOf(user.getLongValue("gameCoin") + amount));
    }

    private void broadcast(int code, MessageNano message) {
        for (Map.Entry<WebSocket, Player> e : players.entrySet()) {
            if (OVE.equals(e.getValue().game)) {
                send(e.getKey(), code, message);
            }
        }
    }

    private static void send(WebSocket conn, int code, MessageNano message) {
        byte[] payload = MessageNano.toByteArray(message);
        ByteBuffer frame = ByteBuffer.allocate(8 + payload.length);
        frame.put((byte) (code >> 8)).put((byte) code);
        frame.put((byte) (payload.length >> 8)).put((byte) payload.length);
        frame.put(new byte[4]).put(payload).flip();
        if (conn.isOpen()) {
            conn.send(frame);
        }
    }
}
