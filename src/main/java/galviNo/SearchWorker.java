package galviNo;

import anywheresoftware.b4a.objects.collections.Map;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

// Loads one page of search results in the background and reports it through an event.
class SearchWorker implements Runnable{
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;
	final YTSearchInfo search;
	private final String query;

	static {
		String[] decoded = new String[98];
		int count = 0;
		String data = "";
		int dataLength = data.length();
		char chunkLength = '\u000e';
		int pos = -1;
		boolean secondBlock = false;
		while (true) {
			int start = pos + 1;
			char[] chars = data.substring(start, start + chunkLength).toCharArray();
			int j = 0;
			// undo the positional xor of every chunk
			do {
				int key;
				switch (j % 7) {
					case 0: key = 98; break;
					case 1: key = 84; break;
					case 2: key = 26; break;
					case 3: key = 79; break;
					case 4: key = 126; break;
					case 5: key = 91; break;
					default: key = 8; break;
				}
				chars[j] = (char) (key ^ chars[j]);
				j++;
			} while (j < chars.length);
			decoded[count++] = new String(chars).intern();
			pos = start + chunkLength;
			if (pos < dataLength) {
				chunkLength = data.charAt(pos);
				continue;
			}
			if (secondBlock) {
				break;
			}
			data = "";
			dataLength = data.length();
			chunkLength = ' ';
			pos = -1;
			secondBlock = true;
		}
		encodedStrings = decoded;
		decodedStrings = new String[98];
	}

	SearchWorker(YTSearchInfo search, String searchq){
		this.search 				= search; 
		this.query 					= searchq;
	}

	private static String decodeString(int index, int seed) {
		int slot = (index ^ 0xfffffe06) & 0xffff;
		if (decodedStrings[slot] == null) {
			char[] chars = encodedStrings[slot].toCharArray();
			int key;
			switch (chars[0] & 0xff) {
				case 0: key = 30; break;
				case 1: key = 160; break;
				case 2: key = 240; break;
				case 3: key = 122; break;
				case 4: key = 199; break;
				case 5: key = 101; break;
				case 6: key = 139; break;
				case 7: key = 73; break;
				case 8: key = 41; break;
				case 9: key = 162; break;
				case 10: key = 239; break;
				case 11: key = 220; break;
				case 12: key = 210; break;
				case 13: key = 47; break;
				case 14: key = 1; break;
				case 15: key = 57; break;
				case 16: key = 167; break;
				case 17: key = 145; break;
				case 18: key = 56; break;
				case 19: key = 7; break;
				case 20: key = 152; break;
				case 21: key = 77; break;
				case 22: key = 43; break;
				case 23: key = 118; break;
				case 24: key = 184; break;
				case 25: key = 194; break;
				case 26: key = 253; break;
				case 27: key = 128; break;
				case 28: key = 107; break;
				case 29: key = 219; break;
				case 30: key = 193; break;
				case 31: key = 70; break;
				case 32: key = 190; break;
				case 33: key = 64; break;
				case 34: key = 106; break;
				case 35: key = 238; break;
				case 36: key = 204; break;
				case 37: key = 182; break;
				case 38: key = 151; break;
				case 39: key = 216; break;
				case 40: key = 126; break;
				case 41: key = 233; break;
				case 42: key = 141; break;
				case 43: key = 207; break;
				case 44: key = 252; break;
				case 45: key = 208; break;
				case 46: key = 34; break;
				case 47: key = 209; break;
				case 48: key = 177; break;
				case 49: key = 5; break;
				case 50: key = 115; break;
				case 51: key = 148; break;
				case 52: key = 147; break;
				case 53: key = 224; break;
				case 54: key = 4; break;
				case 55: key = 49; break;
				case 56: key = 58; break;
				case 57: key = 60; break;
				case 58: key = 188; break;
				case 59: key = 161; break;
				case 60: key = 35; break;
				case 61: key = 40; break;
				case 62: key = 124; break;
				case 63: key = 249; break;
				case 64: key = 54; break;
				case 65: key = 212; break;
				case 66: key = 176; break;
				case 67: key = 173; break;
				case 68: key = 150; break;
				case 69: key = 244; break;
				case 70: key = 135; break;
				case 71: key = 132; break;
				case 72: key = 213; break;
				case 73: key = 78; break;
				case 74: key = 189; break;
				case 75: key = 42; break;
				case 76: key = 144; break;
				case 77: key = 203; break;
				case 78: key = 89; break;
				case 79: key = 113; break;
				case 80: key = 143; break;
				case 81: key = 98; break;
				case 82: key = 195; break;
				case 83: key = 120; break;
				case 84: key = 87; break;
				case 85: key = 48; break;
				case 86: key = 25; break;
				case 87: key = 206; break;
				case 88: key = 23; break;
				case 89: key = 8; break;
				case 90: key = 103; break;
				case 91: key = 3; break;
				case 92: key = 111; break;
				case 93: key = 127; break;
				case 94: key = 86; break;
				case 95: key = 81; break;
				case 96: key = 27; break;
				case 97: key = 93; break;
				case 98: key = 76; break;
				case 99: key = 112; break;
				case 100: key = 14; break;
				case 101: key = 245; break;
				case 102: key = 53; break;
				case 103: key = 153; break;
				case 104: key = 125; break;
				case 105: key = 117; break;
				case 106: key = 255; break;
				case 107: key = 211; break;
				case 108: key = 24; break;
				case 109: key = 9; break;
				case 110: key = 232; break;
				case 111: key = 39; break;
				case 112: key = 67; break;
				case 113: key = 55; break;
				case 114: key = 146; break;
				case 115: key = 228; break;
				case 116: key = 46; break;
				case 117: key = 192; break;
				case 118: key = 165; break;
				case 119: key = 123; break;
				case 120: key = 241; break;
				case 121: key = 202; break;
				case 122: key = 250; break;
				case 123: key = 130; break;
				case 124: key = 52; break;
				case 125: key = 197; break;
				case 126: key = 102; break;
				case 127: key = 156; break;
				case 128: key = 69; break;
				case 129: key = 50; break;
				case 130: key = 110; break;
				case 131: key = 174; break;
				case 132: key = 10; break;
				case 133: key = 29; break;
				case 134: key = 246; break;
				case 135: key = 62; break;
				case 136: key = 131; break;
				case 137: key = 37; break;
				case 138: key = 65; break;
				case 139: key = 97; break;
				case 140: key = 164; break;
				case 141: key = 205; break;
				case 142: key = 231; break;
				case 143: key = 179; break;
				case 144: key = 236; break;
				case 145: key = 242; break;
				case 146: key = 82; break;
				case 147: key = 121; break;
				case 148: key = 114; break;
				case 149: key = 157; break;
				case 150: key = 217; break;
				case 151: key = 28; break;
				case 152: key = 254; break;
				case 153: key = 17; break;
				case 154: key = 137; break;
				case 155: key = 105; break;
				case 156: key = 38; break;
				case 157: key = 170; break;
				case 158: key = 88; break;
				case 159: key = 159; break;
				case 160: key = 168; break;
				case 161: key = 175; break;
				case 162: key = 66; break;
				case 163: key = 92; break;
				case 164: key = 51; break;
				case 165: key = 72; break;
				case 166: key = 225; break;
				case 167: key = 116; break;
				case 168: key = 36; break;
				case 169: key = 158; break;
				case 170: key = 149; break;
				case 171: key = 109; break;
				case 172: key = 91; break;
				case 173: key = 169; break;
				case 174: key = 90; break;
				case 175: key = 178; break;
				case 176: key = 142; break;
				case 177: key = 230; break;
				case 178: key = 104; break;
				case 179: key = 180; break;
				case 180: key = 75; break;
				case 181: key = 19; break;
				case 182: key = 251; break;
				case 183: key = 138; break;
				case 184: key = 12; break;
				case 185: key = 15; break;
				case 186: key = 136; break;
				case 187: key = 181; break;
				case 188: key = 16; break;
				case 189: key = 196; break;
				case 190: key = 94; break;
				case 191: key = 33; break;
				case 192: key = 6; break;
				case 193: key = 226; break;
				case 194: key = 85; break;
				case 195: key = 134; break;
				case 196: key = 83; break;
				case 197: key = 133; break;
				case 198: key = 243; break;
				case 199: key = 95; break;
				case 200: key = 229; break;
				case 201: key = 140; break;
				case 202: key = 223; break;
				case 203: key = 11; break;
				case 204: key = 31; break;
				case 205: key = 99; break;
				case 206: key = 21; break;
				case 207: key = 166; break;
				case 208: key = 74; break;
				case 209: key = 200; break;
				case 210: key = 191; break;
				case 211: key = 214; break;
				case 212: key = 221; break;
				case 213: key = 227; break;
				case 214: key = 129; break;
				case 215: key = 68; break;
				case 216: key = 201; break;
				case 217: key = 234; break;
				case 218: key = 172; break;
				case 219: key = 22; break;
				case 220: key = 79; break;
				case 221: key = 198; break;
				case 222: key = 0; break;
				case 223: key = 32; break;
				case 224: key = 71; break;
				case 225: key = 80; break;
				case 226: key = 45; break;
				case 227: key = 155; break;
				case 228: key = 18; break;
				case 229: key = 171; break;
				case 230: key = 237; break;
				case 231: key = 84; break;
				case 232: key = 186; break;
				case 233: key = 187; break;
				case 234: key = 26; break;
				case 235: key = 218; break;
				case 236: key = 185; break;
				case 237: key = 13; break;
				case 238: key = 215; break;
				case 239: key = 235; break;
				case 240: key = 222; break;
				case 241: key = 44; break;
				case 242: key = 119; break;
				case 243: key = 63; break;
				case 244: key = 248; break;
				case 245: key = 20; break;
				case 246: key = 163; break;
				case 247: key = 108; break;
				case 248: key = 2; break;
				case 249: key = 183; break;
				case 250: key = 96; break;
				case 251: key = 154; break;
				case 252: key = 100; break;
				case 253: key = 61; break;
				case 254: key = 59; break;
				default: key = 247; break;
			}
			int evenKey = (seed & 0xff) - key;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((0xffff & seed) >>> 8) - key;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// even and odd positions use separate rolling keys
			for (int j = 0; j < chars.length; j++) {
				char ch = chars[j];
				if (j % 2 == 0) {
					chars[j] = (char) (ch ^ evenKey);
					evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[j]) & 0xff;
				} else {
					chars[j] = (char) (ch ^ oddKey);
					oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[j]) & 0xff;
				}
			}
			decodedStrings[slot] = new String(chars).intern();
		}
		return decodedStrings[slot];
	}

	@Override
	public void run() {
		try {
			if(search.nextPageLink.contentEquals("")) return;
			if(!query.isEmpty()) YTSearchInfo.setCookie(search, query);
			
			String s, t;
			if(search.nextPageLink.isEmpty()) {
				search.resetSearchList();
				s = YTSearchInfo.fetchPageOf(search, decodeString(-511, -21918), null);
				t = null;
			}else{
				final String page = YTSearchInfo.fetchPageOf(search, decodeString(-428, -14456) + search.nextPageLink, null);
				final JsonObject x = JsonParser.object().from(page);
				t = x.getString(decodeString(-474, -14285));
				s = x.getString(decodeString(-481, -12806));
			}

			final Document doc = Jsoup.parse(s);
			Elements items = doc.getElementsByAttributeValueContaining(decodeString(-417, 10753), decodeString(-483, 20546));
			for(Element item : items){
				final Document decoded_item = Jsoup.parse(item.toString());
				String title = YTSearchInfo.selectTextOf(search, decoded_item, decodeString(-426, -1308), "", "", true);
				String creatorHandle = YTSearchInfo.selectTextOf(search, decoded_item, decodeString(-482, -14135), decodeString(-499, 20829), "", true);
				
				Elements videos = item.getElementsByAttributeValueContaining(decodeString(-434, 5944), decodeString(-438, -18237));
				for(Element video : videos){
					final Document decoded_video = Jsoup.parse(video.toString());
					final Map details = new Map();
					details.Initialize();
					final String videostyle = YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-484, 30650), decodeString(-434, 5944), "", true);

					if (videostyle.contains(decodeString(-497, 14164))) {
						details.Put(decodeString(-466, 12007), decodeString(-441, 8860));
						details.Put(decodeString(-464, 7060), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-446, -12124), decodeString(-506, -24056), "", true));
						details.Put(decodeString(-473, -28264), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-495, -21276), decodeString(-421, 23043), "", true));
						details.Put(decodeString(-444, 9751), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-480, 9150), "", "", true));
						
						Elements p = decoded_video.select(decodeString(-485, 12758));
						if(p.size() > 0) {
							details.Put(decodeString(-468, 30529), p.get(0).text());
						}else details.Put(decodeString(-467, -8915), "");
						
						String url = YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-422, -5939), decodeString(-462, -32540), "", true);
						if(url.isEmpty()) url = YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-472, 32724), decodeString(-504, 21109), "", true);
						details.Put(decodeString(-490, 15829), url.startsWith(decodeString(-465, -23643)) ? url.replace(decodeString(-451, 10343), decodeString(-447, -27347)) : url);
						details.Put(decodeString(-471, -23227), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-476, -9658), decodeString(-424, 1433), "", true));
						details.Put(decodeString(-501, -29190), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-410, -23009), "", "", true));
						details.Put(decodeString(-445, 26493), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-498, -19329), "", decodeString(-491, 30991), true));
						details.Put(decodeString(-488, 15335), "");
						details.Put(decodeString(-508, -9802), "");
						details.Put(decodeString(-432, 11666), "");
						
						if(p.size() > 1){
							details.Put(decodeString(-425, -27028), p.get(1).text());
						}else{
							details.Put(decodeString(-455, 23018), "");
						}
						details.Put(decodeString(-510, -15697), "");
						details.Put(decodeString(-452, -2433), "");
						details.Put(decodeString(-458, -14511), "");

						if(YTSearchInfo.isVideoItemOf(search, video) && url.contains(decodeString(-419, -16123))) {
							details.Put(decodeString(-442, -31856), "");
						}else{
							details.Put(decodeString(-469, -25021), "");
						}
						
						if(YTSearchInfo.isChannelItemOf(search, video)) {
							details.Put(decodeString(-503, -11227), "");
						}else{
							details.Put(decodeString(-494, -1201), "");
						}
						
						details.Put(decodeString(-427, 11028), "");
						details.Put(decodeString(-507, 20585), "");
						details.Put(decodeString(-477, -23209), new String[] { title, creatorHandle });
						
						// skip entries that lack the properties the result list relies on
						if(details.Get(decodeString(-437, 14585)).toString().isEmpty()) continue;
						if(!details.Get(decodeString(-494, -1201)).toString().contains("")) continue;
						if(details.Get(decodeString(-431, 31458)).toString().contains(decodeString(-449, 21874))
								&& !details.Get(decodeString(-469, -25021)).toString().contains("")) continue;
						
						search.mapVideos.Put(details.Get(decodeString(-437, 14585)), details.getObjectOrNull());
					}else if (videostyle.contains(decodeString(-470, -3284))) {
						details.Put(decodeString(-430, 8302), decodeString(-486, -11009));
						details.Put(decodeString(-437, 14585), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-409, 32403), decodeString(-433, -6822), "", true));
						details.Put(decodeString(-421, 23043), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-493, 26043), decodeString(-421, 23043), "", true));
						details.Put(decodeString(-453, 19605), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-439, -26957), "", "", true));
						details.Put(decodeString(-467, -8915), "");
						
						String url = YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-472, 32724), decodeString(-459, -26501), "", true);
						if(url.isEmpty()) url = YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-472, 32724), decodeString(-454, -32731), "", true);
						if(url.startsWith(decodeString(-451, 10343))) url = url.replace(decodeString(-451, 10343), decodeString(-457, 19802));
						details.Put(decodeString(-450, -21380), url);
						
						details.Put(decodeString(-448, 28589), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-410, -23009), decodeString(-424, 1433), "", true));
						details.Put(decodeString(-443, 4093), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-410, -23009), "", "", true));
						details.Put(decodeString(-431, 31458), decodeString(-449, 21874));
						details.Put(decodeString(-500, -7937), "");
						details.Put(decodeString(-509, 27559), "");
						details.Put(decodeString(-505, 9587), "");
						details.Put(decodeString(-455, 23018), "");
						details.Put(decodeString(-496, 24389), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-460, 4274), "", "", true));
						details.Put(decodeString(-479, -6943), "");
						details.Put(decodeString(-429, -16168), "");
						details.Put(decodeString(-469, -25021), "");
						details.Put(decodeString(-494, -1201), "");
						details.Put(decodeString(-423, -3761), YTSearchInfo.playlistDetailOf(search, video));
						details.Put(decodeString(-440, 28995), "");
						details.Put(decodeString(-478, 27688), new String[] { title, creatorHandle });
						
						if(!details.Get(decodeString(-437, 14585)).toString().isEmpty()) {
							search.mapVideos.Put(details.Get(decodeString(-437, 14585)), details.getObjectOrNull());
						}
					}else if(videostyle.contains(decodeString(-487, -5586))) {
						details.Put(decodeString(-430, 8302), decodeString(-492, -13722));
						details.Put(decodeString(-437, 14585), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-436, -5358), decodeString(-456, 15064), "", true));
						details.Put(decodeString(-421, 23043), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-493, 26043), decodeString(-421, 23043), "", true));
						details.Put(decodeString(-453, 19605), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-489, 3486), "", "", true));
						details.Put(decodeString(-467, -8915), "");
						
						String url = YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-472, 32724), decodeString(-459, -26501), "", true);
						if(url.isEmpty()) url = YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-472, 32724), decodeString(-454, -32731), "", true);
						if(url.startsWith(decodeString(-451, 10343))) url = url.replace(decodeString(-451, 10343), decodeString(-457, 19802));
						details.Put(decodeString(-450, -21380), url);
						
						details.Put(decodeString(-448, 28589), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-493, 26043), decodeString(-424, 1433), "", true));
						details.Put(decodeString(-443, 4093), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-493, 26043), decodeString(-421, 23043), "", true));
						details.Put(decodeString(-431, 31458), decodeString(-449, 21874));
						details.Put(decodeString(-500, -7937), "");
						details.Put(decodeString(-509, 27559), "");
						details.Put(decodeString(-505, 9587), "");
						details.Put(decodeString(-455, 23018), "");
						details.Put(decodeString(-496, 24389), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-439, -26957), "", "", true));
						details.Put(decodeString(-479, -6943), YTSearchInfo.selectTextOf(search, decoded_video, decodeString(-475, 12103), decodeString(-421, 23043), "", true));
						details.Put(decodeString(-429, -16168), "");
						details.Put(decodeString(-469, -25021), "");
						details.Put(decodeString(-494, -1201), "");
						details.Put(decodeString(-423, -3761), "");
						details.Put(decodeString(-440, 28995), YTSearchInfo.itemDetailOf(search, video));
						details.Put(decodeString(-478, 27688), new String[] { title, creatorHandle });
						
						if(!details.Get(decodeString(-437, 14585)).toString().isEmpty()) {
							search.mapVideos.Put(details.Get(decodeString(-437, 14585)), details.getObjectOrNull());
						}
					}
				}
			}
			
			// pagination: first page reads it from the document, later pages from the continuation data
			if(search.nextPageLink.isEmpty()) {
				search.nextPageLink = YTSearchInfo.selectTextOf(search, doc, decodeString(-435, -31576), decodeString(-512, -2052), "", true);
			}else if(!t.isEmpty()) {
				Document docc = Jsoup.parse(t);
				search.nextPageLink = YTSearchInfo.selectTextOf(search, docc, decodeString(-420, 31886), decodeString(-418, 6000), "", true);
			}else{
				search.nextPageLink = "";
			}
            
			if(search.nextPageLink.isEmpty()) {
				search.nextPageLink = "";
			}
            
			YTSearchInfo.baOf(search).raiseEventFromDifferentThread(this, null, 0, YTSearchInfo.eventPrefixOf(search) + decodeString(-463, 1072), false, new Object[] {search.mapVideos, search.mapDetails});
		}catch(Exception e) {
			YTSearchInfo.baOf(search).raiseEventFromDifferentThread(this, null, 0, YTSearchInfo.eventPrefixOf(search) + decodeString(-502, 27526), false, new Object[] {decodeString(-461, -4368) + e.toString()});
		}
	}
}
