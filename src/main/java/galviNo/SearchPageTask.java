package galviNo;

import anywheresoftware.b4a.objects.collections.Map;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

// Fetches one page of search results and builds the result maps.
class SearchPageTask implements Runnable {

    private final String query;
    private final String sortParam;
    private final String seedUrl;
    final YTSearchInfo searchInfo;

    // Encoded string table and the cache of decoded strings.
    private static final String[] decodedStrings;
    private static final String[] decodedCache;

    // Unpacks the encoded string table.
    static {
	String[] decoded = new String[93];
	int count = 0;
	String packed = "";
	int packedLength = ""
		.length();
	char partLength = '\u000b';
	int offset = -1;
	outer: while (true) {
	    int start = offset + 1;
	    String part = packed.substring(start, start + partLength);
	    int stage = -1;
	    while (true) {
		char[] chars = part.toCharArray();
		int charCount = chars.length;
		int pos = 0;
		int pending;
		if (charCount <= 1) {
		    pending = 0;
		} else {
		    pending = 1;
		}
		while (true) {
		    if (pending != 0) {
			if (charCount <= pos) {
			    String value = new String(chars).intern();
			    int next;
			    int end;
			    switch (stage) {
			    case 0:
				next = count + 1;
				decoded[count] = value;
				end = start + partLength;
				if (end < packedLength) {
				    partLength = packed.charAt(end);
				    break;
				}
				decodedStrings = decoded;
				decodedCache = new String[93];
				break outer;
			    default:
				next = count + 1;
				decoded[count] = value;
				offset = start + partLength;
				if (offset < packedLength) {
				    partLength = packed.charAt(offset);
				    count = next;
				    continue outer;
				}
				packed = "";
				packedLength = "".length();
				partLength = '\u0003';
				end = -1;
				break;
			    }
			    start = end + 1;
			    part = packed.substring(start, start + partLength);
			    count = next;
			    stage = 0;
			    break;
			}
			pending = 0;
			continue;
		    }
		    int index = pos;
		    char[] buffer = chars;
		    while (true) {
			char ch = buffer[pos];
			int key;
			switch (index % 7) {
			case 0:
			    key = 106;
			    break;
			case 1:
			    key = 12;
			    break;
			case 2:
			    key = 18;
			    break;
			case 3:
			    key = 14;
			    break;
			case 4:
			    key = 46;
			    break;
			case 5:
			    key = 88;
			    break;
			default:
			    key = 35;
			    break;
			}
			buffer[pos] = (char) (key ^ ch);
			pos = index + 1;
			if (charCount != 0) {
			    pending = 1;
			    break;
			}
			buffer = chars;
			index = pos;
			pos = charCount;
		    }
		}
	    }
	}
    }

    SearchPageTask(YTSearchInfo parent, String initUrl, String query, String sortParam) {
	searchInfo=parent;
	seedUrl = initUrl;
	this.query = query;
	this.sortParam = sortParam;
    }

    private static String decodeString(int key1, int key2) {
	int index = (key1 ^ 0xffffa7dc) & 0xffff;
	if (decodedCache[index] == null) {
	    char[] chars = decodedStrings[index].toCharArray();
	    int dec1 = 0;
	    switch (chars[0] & 255) {
	    case 0: dec1 = 221; break;
	    case 1: dec1 = 253; break;
	    case 2: dec1 = 252; break;
	    case 3: dec1 = 103; break;
	    case 4: dec1 = 65; break;
	    case 5: dec1 = 136; break;
	    case 6: dec1 = 7; break;
	    case 7: dec1 = 41; break;
	    case 8: dec1 = 222; break;
	    case 9: dec1 = 215; break;
	    case 10: dec1 = 52; break;
	    case 11: dec1 = 176; break;
	    case 12: dec1 = 77; break;
	    case 13: dec1 = 250; break;
	    case 14: dec1 = 192; break;
	    case 15: dec1 = 214; break;
	    case 16: dec1 = 4; break;
	    case 17: dec1 = 21; break;
	    case 18: dec1 = 225; break;
	    case 19: dec1 = 238; break;
	    case 20: dec1 = 114; break;
	    case 21: dec1 = 58; break;
	    case 22: dec1 = 220; break;
	    case 23: dec1 = 84; break;
	    case 24: dec1 = 235; break;
	    case 25: dec1 = 31; break;
	    case 26: dec1 = 236; break;
	    case 27: dec1 = 67; break;
	    case 28: dec1 = 199; break;
	    case 29: dec1 = 138; break;
	    case 30: dec1 = 115; break;
	    case 31: dec1 = 248; break;
	    case 32: dec1 = 168; break;
	    case 33: dec1 = 104; break;
	    case 34: dec1 = 124; break;
	    case 35: dec1 = 68; break;
	    case 36: dec1 = 147; break;
	    case 37: dec1 = 123; break;
	    case 38: dec1 = 173; break;
	    case 39: dec1 = 14; break;
	    case 40: dec1 = 151; break;
	    case 41: dec1 = 101; break;
	    case 42: dec1 = 86; break;
	    case 43: dec1 = 79; break;
	    case 44: dec1 = 89; break;
	    case 45: dec1 = 10; break;
	    case 46: dec1 = 128; break;
	    case 47: dec1 = 108; break;
	    case 48: dec1 = 12; break;
	    case 49: dec1 = 133; break;
	    case 50: dec1 = 73; break;
	    case 51: dec1 = 117; break;
	    case 52: dec1 = 190; break;
	    case 53: dec1 = 145; break;
	    case 54: dec1 = 134; break;
	    case 55: dec1 = 200; break;
	    case 56: dec1 = 156; break;
	    case 57: dec1 = 182; break;
	    case 58: dec1 = 99; break;
	    case 59: dec1 = 22; break;
	    case 60: dec1 = 244; break;
	    case 61: dec1 = 255; break;
	    case 62: dec1 = 135; break;
	    case 63: dec1 = 241; break;
	    case 64: dec1 = 149; break;
	    case 65: dec1 = 165; break;
	    case 66: dec1 = 204; break;
	    case 67: dec1 = 232; break;
	    case 68: dec1 = 23; break;
	    case 69: dec1 = 137; break;
	    case 70: dec1 = 197; break;
	    case 71: dec1 = 196; break;
	    case 72: dec1 = 98; break;
	    case 73: dec1 = 230; break;
	    case 74: dec1 = 228; break;
	    case 75: dec1 = 211; break;
	    case 76: dec1 = 146; break;
	    case 77: dec1 = 213; break;
	    case 78: dec1 = 194; break;
	    case 79: dec1 = 63; break;
	    case 80: dec1 = 251; break;
	    case 81: dec1 = 109; break;
	    case 82: dec1 = 218; break;
	    case 83: dec1 = 85; break;
	    case 84: dec1 = 153; break;
	    case 85: dec1 = 44; break;
	    case 86: dec1 = 183; break;
	    case 87: dec1 = 72; break;
	    case 88: dec1 = 100; break;
	    case 89: dec1 = 0; break;
	    case 90: dec1 = 62; break;
	    case 91: dec1 = 94; break;
	    case 92: dec1 = 227; break;
	    case 93: dec1 = 83; break;
	    case 94: dec1 = 234; break;
	    case 95: dec1 = 118; break;
	    case 96: dec1 = 30; break;
	    case 97: dec1 = 209; break;
	    case 98: dec1 = 216; break;
	    case 99: dec1 = 185; break;
	    case 100: dec1 = 158; break;
	    case 101: dec1 = 43; break;
	    case 102: dec1 = 140; break;
	    case 103: dec1 = 93; break;
	    case 104: dec1 = 64; break;
	    case 105: dec1 = 110; break;
	    case 106: dec1 = 217; break;
	    case 107: dec1 = 38; break;
	    case 108: dec1 = 207; break;
	    case 109: dec1 = 178; break;
	    case 110: dec1 = 132; break;
	    case 111: dec1 = 139; break;
	    case 112: dec1 = 180; break;
	    case 113: dec1 = 167; break;
	    case 114: dec1 = 19; break;
	    case 115: dec1 = 5; break;
	    case 116: dec1 = 2; break;
	    case 117: dec1 = 169; break;
	    case 118: dec1 = 171; break;
	    case 119: dec1 = 112; break;
	    case 120: dec1 = 129; break;
	    case 121: dec1 = 184; break;
	    case 122: dec1 = 49; break;
	    case 123: dec1 = 88; break;
	    case 124: dec1 = 74; break;
	    case 125: dec1 = 75; break;
	    case 126: dec1 = 119; break;
	    case 127: dec1 = 157; break;
	    case 128: dec1 = 36; break;
	    case 129: dec1 = 13; break;
	    case 130: dec1 = 172; break;
	    case 131: dec1 = 161; break;
	    case 132: dec1 = 212; break;
	    case 133: dec1 = 163; break;
	    case 134: dec1 = 1; break;
	    case 135: dec1 = 20; break;
	    case 136: dec1 = 144; break;
	    case 137: dec1 = 164; break;
	    case 138: dec1 = 148; break;
	    case 139: dec1 = 42; break;
	    case 140: dec1 = 243; break;
	    case 141: dec1 = 142; break;
	    case 142: dec1 = 224; break;
	    case 143: dec1 = 16; break;
	    case 144: dec1 = 231; break;
	    case 145: dec1 = 177; break;
	    case 146: dec1 = 254; break;
	    case 147: dec1 = 154; break;
	    case 148: dec1 = 34; break;
	    case 149: dec1 = 25; break;
	    case 150: dec1 = 229; break;
	    case 151: dec1 = 219; break;
	    case 152: dec1 = 32; break;
	    case 153: dec1 = 223; break;
	    case 154: dec1 = 205; break;
	    case 155: dec1 = 48; break;
	    case 156: dec1 = 92; break;
	    case 157: dec1 = 201; break;
	    case 158: dec1 = 96; break;
	    case 159: dec1 = 247; break;
	    case 160: dec1 = 69; break;
	    case 161: dec1 = 203; break;
	    case 162: dec1 = 170; break;
	    case 163: dec1 = 126; break;
	    case 164: dec1 = 246; break;
	    case 165: dec1 = 226; break;
	    case 166: dec1 = 122; break;
	    case 167: dec1 = 37; break;
	    case 168: dec1 = 50; break;
	    case 169: dec1 = 160; break;
	    case 170: dec1 = 198; break;
	    case 171: dec1 = 17; break;
	    case 172: dec1 = 11; break;
	    case 173: dec1 = 159; break;
	    case 174: dec1 = 210; break;
	    case 175: dec1 = 40; break;
	    case 176: dec1 = 120; break;
	    case 177: dec1 = 111; break;
	    case 178: dec1 = 187; break;
	    case 179: dec1 = 130; break;
	    case 180: dec1 = 206; break;
	    case 181: dec1 = 166; break;
	    case 182: dec1 = 202; break;
	    case 183: dec1 = 46; break;
	    case 184: dec1 = 105; break;
	    case 185: dec1 = 53; break;
	    case 186: dec1 = 29; break;
	    case 187: dec1 = 66; break;
	    case 188: dec1 = 121; break;
	    case 189: dec1 = 3; break;
	    case 190: dec1 = 47; break;
	    case 191: dec1 = 51; break;
	    case 192: dec1 = 33; break;
	    case 193: dec1 = 18; break;
	    case 194: dec1 = 61; break;
	    case 195: dec1 = 175; break;
	    case 196: dec1 = 8; break;
	    case 197: dec1 = 91; break;
	    case 198: dec1 = 155; break;
	    case 199: dec1 = 78; break;
	    case 200: dec1 = 191; break;
	    case 201: dec1 = 107; break;
	    case 202: dec1 = 70; break;
	    case 203: dec1 = 162; break;
	    case 204: dec1 = 152; break;
	    case 205: dec1 = 82; break;
	    case 206: dec1 = 249; break;
	    case 207: dec1 = 143; break;
	    case 208: dec1 = 35; break;
	    case 209: dec1 = 90; break;
	    case 210: dec1 = 54; break;
	    case 211: dec1 = 26; break;
	    case 212: dec1 = 87; break;
	    case 213: dec1 = 28; break;
	    case 214: dec1 = 27; break;
	    case 215: dec1 = 127; break;
	    case 216: dec1 = 95; break;
	    case 217: dec1 = 208; break;
	    case 218: dec1 = 181; break;
	    case 219: dec1 = 71; break;
	    case 220: dec1 = 179; break;
	    case 221: dec1 = 57; break;
	    case 222: dec1 = 106; break;
	    case 223: dec1 = 141; break;
	    case 224: dec1 = 188; break;
	    case 225: dec1 = 102; break;
	    case 226: dec1 = 239; break;
	    case 227: dec1 = 60; break;
	    case 228: dec1 = 56; break;
	    case 229: dec1 = 116; break;
	    case 230: dec1 = 242; break;
	    case 231: dec1 = 97; break;
	    case 232: dec1 = 245; break;
	    case 233: dec1 = 186; break;
	    case 234: dec1 = 76; break;
	    case 235: dec1 = 15; break;
	    case 236: dec1 = 233; break;
	    case 237: dec1 = 131; break;
	    case 238: dec1 = 237; break;
	    case 239: dec1 = 55; break;
	    case 240: dec1 = 6; break;
	    case 241: dec1 = 39; break;
	    case 242: dec1 = 81; break;
	    case 243: dec1 = 9; break;
	    case 244: dec1 = 193; break;
	    case 245: dec1 = 45; break;
	    case 246: dec1 = 59; break;
	    case 247: dec1 = 125; break;
	    case 248: dec1 = 195; break;
	    case 249: dec1 = 113; break;
	    case 250: dec1 = 189; break;
	    case 251: dec1 = 24; break;
	    case 252: dec1 = 80; break;
	    case 253: dec1 = 174; break;
	    case 254: dec1 = 240; break;
	    default: dec1 = 150; break;
	    }
	    int dec2 = key2 & 255;
	    dec2 = dec2 - dec1;
	    if (dec2 < 0) {
		dec2 += 256;
	    }
	    int decOdd = ((key2 & 65535) >>> 8) - dec1;
	    if (decOdd < 0) {
		decOdd += 256;
	    }
	    for (int i = 0; i < chars.length; i++) {
		switch (i % 2) {
		case 0: {
		    chars[i] = (char) (chars[i] ^ dec2);
		    dec2 = (dec2 << 5 | dec2 >>> 3);
		    dec2 ^= chars[i];
		    dec2 &= 255;
		    break;
		}
		default: {
		    chars[i] = (char) (chars[i] ^ decOdd);
		    decOdd = (decOdd << 5 | decOdd >>> 3);
		    decOdd ^= chars[i];
		    decOdd &= 255;
		}
		}
	    }
	    decodedCache[index] = new String(chars).intern();
	}

	return decodedCache[index];
    }

    @Override
    public void run() {
	int p = YTStreamLink.p;
	try {
		// No more pages are available.
		if (searchInfo.nextPageId == 0) return;

		// First page: clear the previous results.
		if (searchInfo.nextPageId == 1) {
		    searchInfo.resetSearchList();
		}

		if (!seedUrl.isEmpty()) {
		    YTSearchInfo.setCookie(searchInfo, seedUrl);
		}

		String searchQuery = decodeString(-22549, -29980) + URLEncoder.encode(query, decodeString(-22585, -27545)) + decodeString(-22572, -28227) + sortParam + decodeString(-22638, -5809) + searchInfo.nextPageId;
		// Fetch page of video details.
		Document doc = Jsoup.parse(YTSearchInfo.fetchPageOf(searchInfo, searchQuery,null));

		// Here we start to parse content.
		// Find all items in the list.
		Elements videos = doc.getElementsByAttributeValueMatching(decodeString(-22648, 6093), decodeString(-22643, 10616));

		// Parse the list.
		Iterator<Element> iterator = videos.iterator();
		if (p != 0 || iterator.hasNext()) {
		    do {
			Element video = iterator.next();

			Document item = Jsoup.parse(video.toString());
			Map details = new Map();
			details.Initialize();

			// Check the type of the content in the list.
			String type = YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22629, -3077), decodeString(-22647, -11238), "", true);

			if (type.contains(decodeString(-22650, 16316))) {
			    details.Put(decodeString(-22551, -32231), decodeString(-22530, -27303));
			    details.Put(decodeString(-22635, 25981), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22636, 31273), decodeString(-22626, 20110), "", true));
			    details.Put(decodeString(-22588, -500), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22565, -10659), decodeString(-22545, -15487), "", true));
			    details.Put(decodeString(-22564, 15834), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22535, -31476), "", "", true));
			    Elements view_counts = item.select(decodeString(-22531, 22886));
			    if (view_counts.size() > 0) {
				details.Put(decodeString(-22529, 7805), view_counts.get(0).text());
				if (p != 0)
				    details.Put(decodeString(-22578, -15910), "");
			    }
			    else {
				details.Put(decodeString(-22578, -15910), "");
			    }
			    String channelName = YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22575, 10017), decodeString(-22644, 987), "", true);
			    if (channelName.isEmpty()) {
				channelName = YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22625, 28240), decodeString(-22649, 4253), "", true);
			    }
			    // Only the stored copy is rewritten; the later check uses the original text.
			    String displayName = channelName;
			    if (channelName.startsWith(decodeString(-22590, 19098))) {
				displayName = channelName.replace(decodeString(-22566, -16794), decodeString(-22556, 14950));
			    }
			    details.Put(decodeString(-22652, 23366), displayName);
			    details.Put(decodeString(-22582, 27987), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22550, -7747), decodeString(-22589, 31240), "", true));
			    details.Put(decodeString(-22573, -10207), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22533, -532), "", "", true));
			    details.Put(decodeString(-22563, -9495), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22646, 23617), "", decodeString(-22546, 2471), true));
			    details.Put(decodeString(-22540, 29047), "");
			    details.Put(decodeString(-22574, -28768), "");
			    details.Put(decodeString(-22592, -1292), "");
			    if (view_counts.size() > 1) {
				details.Put(decodeString(-22542, 24496), view_counts.get(1).text());
				if (p != 0) {
				    details.Put(decodeString(-22539, 6761), "");
				}
			    } else {
				details.Put(decodeString(-22539, 6761), "");
			    }
			    details.Put(decodeString(-22580, 17703), "");
			    details.Put(decodeString(-22552, -17248), "");
			    details.Put(decodeString(-22587, 23164), "");

			    if (YTSearchInfo.isVideoItemOf(searchInfo, video)) {
				if (channelName.contains(decodeString(-22559, 22289))) {
				    details.Put(decodeString(-22639, 24217), "");
				    if (p != 0) {
					details.Put(decodeString(-22642, 29495), "");
				    }
				}
				else {
				    details.Put(decodeString(-22642, 29495), "");
				}
			    }
			    else {
				details.Put(decodeString(-22642, 29495), "");
			    }

			    if (YTSearchInfo.isChannelItemOf(searchInfo, video)) {
				details.Put(decodeString(-22570, 30599), "");
				if (p != 0) {
				    details.Put(decodeString(-22544, 11532), "");
				}
			    }
			    else {
				details.Put(decodeString(-22544, 11532), "");
			    }

			    details.Put(decodeString(-22577, -17748), "");
			    details.Put(decodeString(-22632, 30462), "");
			    details.Put(decodeString(-22631, 1227), "");
			    if (details.Get(decodeString(-22543, 32020)).toString().isEmpty()) {
				continue;
			    }

			    if (!details.Get(decodeString(-22544, 11532)).toString().contains("")) {
				continue;
			    }
			    if (details.Get(decodeString(-22583, 19904)).toString().contains(decodeString(-22567, -20020))) {
				if (!details.Get(decodeString(-22642, 29495)).toString().contains("")) {
				    continue;
				}
			    }

			    // Add the built video details map to the list of maps.
			    searchInfo.mapVideos.Put(details.Get(decodeString(-22543, 32020)), details.getObjectOrNull());
			    if (p == 0) {
				continue;
			    }
			}

			if (type.contains(decodeString(-22538, -29969))) {
			    details.Put(decodeString(-22634, 26072), decodeString(-22568, -21622));
			    details.Put(decodeString(-22543, 32020), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22633, -3061), decodeString(-22576, -17066), "", true));
			    details.Put(decodeString(-22545, -15487), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22534, 29399), decodeString(-22545, -15487), "", true));
			    details.Put(decodeString(-22627, -29768), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22541, 17624), "", "", true));
			    details.Put(decodeString(-22578, -15910), "");
			    String playlistChannelName = YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22625, 28240), decodeString(-22579, 31808), "", true);
			    if (playlistChannelName.isEmpty()) {
				playlistChannelName = YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22625, 28240), decodeString(-22554, -3592), "", true);
			    }
			    if (playlistChannelName.startsWith(decodeString(-22566, -16794))) {
				playlistChannelName = playlistChannelName.replace(decodeString(-22566, -16794), decodeString(-22555, 90));
			    }
			    details.Put(decodeString(-22548, -26064), playlistChannelName);
			    details.Put(decodeString(-22586, 22590), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22533, -532), decodeString(-22569, -16044), "", true));
			    details.Put(decodeString(-22553, 7954), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22533, -532), "", "", true));
			    details.Put(decodeString(-22583, 19904), decodeString(-22567, -20020));
			    details.Put(decodeString(-22591, 3898), "");
			    details.Put(decodeString(-22645, -27768), "");
			    details.Put(decodeString(-22656, -12854), "");
			    details.Put(decodeString(-22539, 6761), "");
			    details.Put(decodeString(-22571, -15131), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22584, 29196), "", "", true));
			    details.Put(decodeString(-22630, 3708), "");
			    details.Put(decodeString(-22562, -24657), "");
			    details.Put(decodeString(-22642, 29495), "");
			    details.Put(decodeString(-22544, 11532), "");
			    details.Put(decodeString(-22637, -28279), YTSearchInfo.getElementDataOf(searchInfo, video));
			    details.Put(decodeString(-22532, 21391), "");
			    details.Put(decodeString(-22560, -3047), "");
			    if (details.Get(decodeString(-22543, 32020)).toString().isEmpty()) {
				continue;
			    }
			    searchInfo.mapVideos.Put(details.Get(decodeString(-22543, 32020)), details.getObjectOrNull());
			    if (p == 0) {
				continue;
			    }
			}

			if (type.contains(decodeString(-22537, -8551))) {
			    details.Put(decodeString(-22634, 26072), decodeString(-22651, 23065));
			    String channelTitle = YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22557, -28333), decodeString(-22561, -6375), "", true);
			    if (channelTitle.isEmpty()) {
				channelTitle = YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22534, 29399), decodeString(-22569, -16044), "", true);
			    }
			    details.Put(decodeString(-22543, 32020), channelTitle);
			    details.Put(decodeString(-22545, -15487), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22534, 29399), decodeString(-22545, -15487), "", true));
			    details.Put(decodeString(-22627, -29768), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22641, -24785), "", "", true));
			    details.Put(decodeString(-22578, -15910), "");
			    String channel = YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22625, 28240), decodeString(-22579, 31808), "", true);
			    if (channel.isEmpty()) {
				channel = YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22625, 28240), decodeString(-22554, -3592), "", true);
			    }
			    if (channel.startsWith(decodeString(-22566, -16794))) {
				channel = channel.replace(decodeString(-22566, -16794), decodeString(-22555, 90));
			    }
			    details.Put(decodeString(-22548, -26064), channel);
			    details.Put(decodeString(-22586, 22590), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22534, 29399), decodeString(-22569, -16044), "", true));
			    details.Put(decodeString(-22553, 7954), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22534, 29399), decodeString(-22545, -15487), "", true));
			    details.Put(decodeString(-22583, 19904), decodeString(-22567, -20020));
			    details.Put(decodeString(-22591, 3898), "");
			    details.Put(decodeString(-22645, -27768), "");
			    details.Put(decodeString(-22656, -12854), "");
			    details.Put(decodeString(-22539, 6761), "");
			    details.Put(decodeString(-22571, -15131), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22541, 17624), "", "", true));
			    details.Put(decodeString(-22630, 3708), YTSearchInfo.selectTextOf(searchInfo, item, decodeString(-22640, 12065), decodeString(-22545, -15487), "", true));
			    details.Put(decodeString(-22562, -24657), "");
			    details.Put(decodeString(-22642, 29495), "");
			    details.Put(decodeString(-22544, 11532), "");
			    details.Put(decodeString(-22637, -28279), "");
			    details.Put(decodeString(-22532, 21391), YTSearchInfo.getAttrTextOf(searchInfo, video));
			    details.Put(decodeString(-22560, -3047), "");
			    if (!details.Get(decodeString(-22543, 32020)).toString().isEmpty())
				    searchInfo.mapVideos.Put(details.Get(decodeString(-22543, 32020)), details.getObjectOrNull());
			}
		    } while (iterator.hasNext());
		}

		if (videos.size() > 0) {
		    ++searchInfo.nextPageId;
		}

		if (videos.size() == 0) {
		    searchInfo.nextPageId = 0;
		}

		// Raise the event with the results.
		YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(SearchPageTask.this, (Object)null, 0, String.valueOf(YTSearchInfo.getEventPrefix(searchInfo)) + decodeString(-22536, 2912), false,
			new Object[]{searchInfo.mapVideos, searchInfo.mapDetails});

	} catch (IOException ex) {
		YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(SearchPageTask.this, (Object)null, 0, String.valueOf(YTSearchInfo.getEventPrefix(searchInfo)) + decodeString(-22547, 29280), false, new Object[]{new StringBuilder(String.valueOf(decodeString(-22581, -7903))).append(ex.toString()).toString()});
	} catch (Exception e) {
		YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(SearchPageTask.this, (Object)null, 0, String.valueOf(YTSearchInfo.getEventPrefix(searchInfo)) + decodeString(-22558, 26627), false, new Object[]{new StringBuilder(String.valueOf(decodeString(-22628, -2043))).append(e.toString()).toString()});
        }
    }
}
