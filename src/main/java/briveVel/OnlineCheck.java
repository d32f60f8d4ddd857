/*
 * Checks whether the network is reachable in three ways and reports each result as a boolean
 * through the "<eventName>_finished" event. The ping check runs a system ping process on the
 * calling thread, raises the event and also returns the result. The TCP and HTTP HEAD checks run
 * in a Runnable handed to BA.submitRunnable, and report only through the event. initialize must be
 * called before any check, since each one uses ba and eventName; the ping and TCP checks share the
 * static onlineHost and onlinePort.
 */
package briveVel;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;

@BA.Version(1.1f)
@BA.ShortName("briveVel")
public class OnlineCheck {

	private BA ba;
	private String eventName;
	/** The address the ping and TCP checks contact (a setting; tests point it at this machine). */
	public static String onlineHost = "8.8.8.8";
	public static int onlinePort = 53;
	
	public void initialize(BA ba, String EventName){
		// Lowercasing with BA.cul makes every event name built from this prefix lowercase; a null
		// EventName throws here.
		this.eventName = EventName.toLowerCase(BA.cul);
		this.ba = ba;

	}	
	
	public boolean isOnlineWithPing() {
	    Runtime runtime = Runtime.getRuntime();
	    try {
		    // "-c 1" sends a single echo request, so one lost reply is enough to report offline.
		    Process ipProcess = runtime.exec("/system/bin/ping -c 1 " + onlineHost);
		    // waitFor blocks the calling thread until ping exits; exit value 0 means a reply
		    // arrived, and any other exit value counts as offline.
		    int exitValue = ipProcess.waitFor();
		    boolean status = exitValue == 0;
	        ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_finished", false, 
	        		new Object[]{status});
		    
	        return status;
	    } catch (IOException e)          { 
	    	// A process that cannot be started, or an interrupted wait, reports false and falls
	    	// through to the final return false.
	    	ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_finished", false, 
	        		new Object[]{false}); 
	    } catch (InterruptedException e) { 
	    	ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_finished", false, 
	        		new Object[]{false}); 
	    }
	
	    return false;
	}
	
	
	public void isOnlineWithTCP() {
      
		Runnable r = new Runnable() {
      	  
            public void run() {
                // The timeout bounds only the connect, so a host that never answers reports false
                // after about 1.5 seconds.
                int timeoutMs = 1500;
                try {
                    Socket sock = new Socket();
                    // The default port 53 is the DNS port of the default address.
                    SocketAddress sockaddr = new InetSocketAddress(onlineHost, onlinePort);

                    // Success means the TCP handshake completed; nothing is sent, and the socket
                    // is closed right away.
                    sock.connect(sockaddr, timeoutMs);
                    sock.close();

                    ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_finished", false, 
                    		new Object[]{true});
                } catch (IOException e) {
                	ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_finished", false, 
                    		new Object[]{false});
        	    } catch (Exception e) { 
        	    	// Runtime errors also report false, such as an onlinePort outside 0 to 65535,
        	    	// which InetSocketAddress rejects.
        	    	ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_finished", false, 
        	        		new Object[]{false}); 
        	    }
            }
        };
        // The method returns at once; the result arrives later through the event.
        BA.submitRunnable(r, this, 0);
	}
	
	
	/**
	 * host must be a full URL with a scheme; a malformed one throws an IOException, which is
	 * logged and reported as false.
	 */
	public void isExistOnNet(final String host) {
      
		Runnable r = new Runnable() {
			public void run() {
                try {
					 URL url = new URL(host);
				     // This setting is static, so it applies to every HttpURLConnection in the
				     // process; with redirects off, a 301 or 302 reply reports false.
				     HttpURLConnection.setFollowRedirects(false);
					
					 HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
					 // HEAD asks for the headers only, so no body is downloaded.
					 httpURLConnection.setRequestMethod("HEAD");
					 httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.0; en-US; rv:1.9.1.2) Gecko/20090729 Firefox/3.5.2 (.NET CLR 3.5.30729)");
					 int responseCode = httpURLConnection.getResponseCode();
					
					 // Only 200 counts as found; for example, 204 or 404 both report false.
					 ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_finished", false, 
                	    		new Object[]{responseCode == HttpURLConnection.HTTP_OK});
            	} catch (final IOException e) {
            		BA.Log(String.valueOf(e.getMessage()));
            		ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_finished", false, 
                    		new Object[]{false});

        	    } catch (Exception e) { 
        	    	BA.Log(String.valueOf(e.getMessage()));
        	    	ba.raiseEventFromDifferentThread(this, null, 0, eventName+"_finished", false, 
        	        		new Object[]{false}); 
        	    }
            }
        };
        BA.submitRunnable(r, this, 0);
	}
	
}
