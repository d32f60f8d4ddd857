package galviNo;

import anywheresoftware.b4a.objects.collections.Map;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class SearchPageTask2 implements Runnable {
	final YTSearchInfo	searchInfo;
	private final String	initialPage;
	private final String	query;

	SearchPageTask2(YTSearchInfo searchInfo, String initialPage, String query) {
		this.searchInfo = searchInfo;
		this.initialPage = initialPage;
		this.query = query;
	}

	private static final String[]	stringTable;
	private static final String[]	decodedStrings;

	// Unpacks the encoded string table; entries are decoded lazily by decodeString.
	static {
		String[] table = new String[82];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char segmentLength = '\u0005';
		int position = -1;
		outer: while (true) {
			int start = position + 1;
			String segment = encoded.substring(start, start + segmentLength);
			int pass = -1;
			while (true) {
				char[] chars = segment.toCharArray();
				int charCount = chars.length;
				int index = 0;
				int checkDone;
				if (charCount <= 1) {
					checkDone = 0;
				} else {
					checkDone = 1;
				}
				while (true) {
					if (checkDone != 0) {
						if (charCount <= index) {
							String value = new String(chars).intern();
							int nextCount;
							int nextPosition;
							switch (pass) {
								case 0:
									nextCount = count + 1;
									table[count] = value;
									nextPosition = start + segmentLength;
									if (nextPosition < encodedLength) {
										segmentLength = encoded.charAt(nextPosition);
										break;
									}
									stringTable = table;
									decodedStrings = new String[82];
									break outer;
								default:
									nextCount = count + 1;
									table[count] = value;
									position = start + segmentLength;
									if (position < encodedLength) {
										segmentLength = encoded.charAt(position);
										count = nextCount;
										continue outer;
									}
									encoded = "";
									encodedLength = "".length();
									segmentLength = '.';
									nextPosition = -1;
									break;
							}
							start = nextPosition + 1;
							segment = encoded.substring(start, start + segmentLength);
							count = nextCount;
							pass = 0;
							break;
						}
						checkDone = 0;
						continue;
					}
					int keyIndex = index;
					char[] buffer = chars;
					while (true) {
						char ch = buffer[index];
						int mask;
						switch (keyIndex % 7) {
							case 0:
								mask = 103;
								break;
							case 1:
								mask = 96;
								break;
							case 2:
								mask = 62;
								break;
							case 3:
								mask = 51;
								break;
							case 4:
								mask = 105;
								break;
							case 5:
								mask = 2;
								break;
							default:
								mask = 29;
								break;
						}
						buffer[index] = (char) (mask ^ ch);
						index = keyIndex + 1;
						if (charCount != 0) {
							checkDone = 1;
							break;
						}
						buffer = chars;
						keyIndex = index;
						index = charCount;
					}
				}
			}
		}
	}

	private static String decodeString(int id, int seed) {
		int slot = (id ^ -7323) & 65535;
		if (decodedStrings[slot] == null) {
			int key;
			char[] chars = stringTable[slot].toCharArray();
			switch (chars[0] & 255) {
				case 0:
					key = 217;
					break;
				case 1:
					key = 94;
					break;
				case 2:
					key = 246;
					break;
				case 3:
					key = 114;
					break;
				case 4:
					key = 38;
					break;
				case 5:
					key = 5;
					break;
				case 6:
					key = 89;
					break;
				case 7:
					key = 6;
					break;
				case 8:
					key = 45;
					break;
				case 9:
					key = 136;
					break;
				case 10:
					key = 232;
					break;
				case 11:
					key = 69;
					break;
				case 12:
					key = 2;
					break;
				case 13:
					key = 184;
					break;
				case 14:
					key = 175;
					break;
				case 15:
					key = 252;
					break;
				case 16:
					key = 193;
					break;
				case 17:
					key = 126;
					break;
				case 18:
					key = 34;
					break;
				case 19:
					key = 49;
					break;
				case 20:
					key = 158;
					break;
				case 21:
					key = 83;
					break;
				case 22:
					key = 195;
					break;
				case 23:
					key = 14;
					break;
				case 24:
					key = 229;
					break;
				case 25:
					key = 200;
					break;
				case 26:
					key = 155;
					break;
				case 27:
					key = 63;
					break;
				case 28:
					key = 66;
					break;
				case 29:
					key = 173;
					break;
				case 30:
					key = 154;
					break;
				case 31:
					key = 68;
					break;
				case 32:
					key = 24;
					break;
				case 33:
					key = 107;
					break;
				case 34:
					key = 204;
					break;
				case 35:
					key = 33;
					break;
				case 36:
					key = 244;
					break;
				case 37:
					key = 255;
					break;
				case 38:
					key = 97;
					break;
				case 39:
					key = 59;
					break;
				case 40:
					key = 81;
					break;
				case 41:
					key = 170;
					break;
				case 42:
					key = 192;
					break;
				case 43:
					key = 15;
					break;
				case 44:
					key = 103;
					break;
				case 45:
					key = 115;
					break;
				case 46:
					key = 50;
					break;
				case 47:
					key = 210;
					break;
				case 48:
					key = 133;
					break;
				case 49:
					key = 127;
					break;
				case 50:
					key = 53;
					break;
				case 51:
					key = 123;
					break;
				case 52:
					key = 21;
					break;
				case 53:
					key = 182;
					break;
				case 54:
					key = 132;
					break;
				case 55:
					key = 140;
					break;
				case 56:
					key = 162;
					break;
				case 57:
					key = 7;
					break;
				case 58:
					key = 8;
					break;
				case 59:
					key = 85;
					break;
				case 60:
					key = 96;
					break;
				case 61:
					key = 64;
					break;
				case 62:
					key = 226;
					break;
				case 63:
					key = 190;
					break;
				case 64:
					key = 241;
					break;
				case 65:
					key = 174;
					break;
				case 66:
					key = 179;
					break;
				case 67:
					key = 62;
					break;
				case 68:
					key = 242;
					break;
				case 69:
					key = 134;
					break;
				case 70:
					key = 98;
					break;
				case 71:
					key = 219;
					break;
				case 72:
					key = 106;
					break;
				case 73:
					key = 207;
					break;
				case 74:
					key = 90;
					break;
				case 75:
					key = 129;
					break;
				case 76:
					key = 10;
					break;
				case 77:
					key = 58;
					break;
				case 78:
					key = 29;
					break;
				case 79:
					key = 130;
					break;
				case 80:
					key = 125;
					break;
				case 81:
					key = 91;
					break;
				case 82:
					key = 75;
					break;
				case 83:
					key = 70;
					break;
				case 84:
					key = 247;
					break;
				case 85:
					key = 11;
					break;
				case 86:
					key = 250;
					break;
				case 87:
					key = 36;
					break;
				case 88:
					key = 159;
					break;
				case 89:
					key = 128;
					break;
				case 90:
					key = 176;
					break;
				case 91:
					key = 37;
					break;
				case 92:
					key = 144;
					break;
				case 93:
					key = 216;
					break;
				case 94:
					key = 112;
					break;
				case 95:
					key = 0;
					break;
				case 96:
					key = 177;
					break;
				case 97:
					key = 56;
					break;
				case 98:
					key = 164;
					break;
				case 99:
					key = 119;
					break;
				case 100:
					key = 171;
					break;
				case 101:
					key = 25;
					break;
				case 102:
					key = 156;
					break;
				case 103:
					key = 18;
					break;
				case 104:
					key = 32;
					break;
				case 105:
					key = 139;
					break;
				case 106:
					key = 221;
					break;
				case 107:
					key = 205;
					break;
				case 108:
					key = 77;
					break;
				case 109:
					key = 214;
					break;
				case 110:
					key = 54;
					break;
				case 111:
					key = 46;
					break;
				case 112:
					key = 108;
					break;
				case 113:
					key = 253;
					break;
				case 114:
					key = 74;
					break;
				case 115:
					key = 121;
					break;
				case 116:
					key = 43;
					break;
				case 117:
					key = 28;
					break;
				case 118:
					key = 191;
					break;
				case 119:
					key = 152;
					break;
				case 120:
					key = 208;
					break;
				case 121:
					key = 118;
					break;
				case 122:
					key = 231;
					break;
				case 123:
					key = 79;
					break;
				case 124:
					key = 47;
					break;
				case 125:
					key = 137;
					break;
				case 126:
					key = 93;
					break;
				case 127:
					key = 99;
					break;
				case 128:
					key = 187;
					break;
				case 129:
					key = 92;
					break;
				case 130:
					key = 73;
					break;
				case 131:
					key = 116;
					break;
				case 132:
					key = 202;
					break;
				case 133:
					key = 160;
					break;
				case 134:
					key = 180;
					break;
				case 135:
					key = 110;
					break;
				case 136:
					key = 138;
					break;
				case 137:
					key = 20;
					break;
				case 138:
					key = 1;
					break;
				case 139:
					key = 181;
					break;
				case 140:
					key = 150;
					break;
				case 141:
					key = 88;
					break;
				case 142:
					key = 102;
					break;
				case 143:
					key = 143;
					break;
				case 144:
					key = 186;
					break;
				case 145:
					key = 65;
					break;
				case 146:
					key = 168;
					break;
				case 147:
					key = 12;
					break;
				case 148:
					key = 80;
					break;
				case 149:
					key = 76;
					break;
				case 150:
					key = 201;
					break;
				case 151:
					key = 237;
					break;
				case 152:
					key = 52;
					break;
				case 153:
					key = 197;
					break;
				case 154:
					key = 227;
					break;
				case 155:
					key = 39;
					break;
				case 156:
					key = 172;
					break;
				case 157:
					key = 243;
					break;
				case 158:
					key = 149;
					break;
				case 159:
					key = 249;
					break;
				case 160:
					key = 169;
					break;
				case 161:
					key = 51;
					break;
				case 162:
					key = 222;
					break;
				case 163:
					key = 27;
					break;
				case 164:
					key = 146;
					break;
				case 165:
					key = 44;
					break;
				case 166:
					key = 225;
					break;
				case 167:
					key = 194;
					break;
				case 168:
					key = 254;
					break;
				case 169:
					key = 153;
					break;
				case 170:
					key = 148;
					break;
				case 171:
					key = 223;
					break;
				case 172:
					key = 117;
					break;
				case 173:
					key = 209;
					break;
				case 174:
					key = 147;
					break;
				case 175:
					key = 113;
					break;
				case 176:
					key = 22;
					break;
				case 177:
					key = 240;
					break;
				case 178:
					key = 48;
					break;
				case 179:
					key = 60;
					break;
				case 180:
					key = 35;
					break;
				case 181:
					key = 239;
					break;
				case 182:
					key = 230;
					break;
				case 183:
					key = 211;
					break;
				case 184:
					key = 13;
					break;
				case 185:
					key = 100;
					break;
				case 186:
					key = 166;
					break;
				case 187:
					key = 57;
					break;
				case 188:
					key = 19;
					break;
				case 189:
					key = 215;
					break;
				case 190:
					key = 188;
					break;
				case 191:
					key = 30;
					break;
				case 192:
					key = 16;
					break;
				case 193:
					key = 196;
					break;
				case 194:
					key = 131;
					break;
				case 195:
					key = 9;
					break;
				case 196:
					key = 248;
					break;
				case 197:
					key = 87;
					break;
				case 198:
					key = 251;
					break;
				case 199:
					key = 61;
					break;
				case 200:
					key = 72;
					break;
				case 201:
					key = 41;
					break;
				case 202:
					key = 95;
					break;
				case 203:
					key = 198;
					break;
				case 204:
					key = 145;
					break;
				case 205:
					key = 212;
					break;
				case 206:
					key = 31;
					break;
				case 207:
					key = 17;
					break;
				case 208:
					key = 235;
					break;
				case 209:
					key = 23;
					break;
				case 210:
					key = 124;
					break;
				case 211:
					key = 165;
					break;
				case 212:
					key = 161;
					break;
				case 213:
					key = 178;
					break;
				case 214:
					key = 142;
					break;
				case 215:
					key = 183;
					break;
				case 216:
					key = 84;
					break;
				case 217:
					key = 42;
					break;
				case 218:
					key = 151;
					break;
				case 219:
					key = 213;
					break;
				case 220:
					key = 67;
					break;
				case 221:
					key = 78;
					break;
				case 222:
					key = 206;
					break;
				case 223:
					key = 203;
					break;
				case 224:
					key = 245;
					break;
				case 225:
					key = 220;
					break;
				case 226:
					key = 233;
					break;
				case 227:
					key = 40;
					break;
				case 228:
					key = 157;
					break;
				case 229:
					key = 236;
					break;
				case 230:
					key = 71;
					break;
				case 231:
					key = 120;
					break;
				case 232:
					key = 228;
					break;
				case 233:
					key = 4;
					break;
				case 234:
					key = 82;
					break;
				case 235:
					key = 218;
					break;
				case 236:
					key = 238;
					break;
				case 237:
					key = 26;
					break;
				case 238:
					key = 3;
					break;
				case 239:
					key = 189;
					break;
				case 240:
					key = 86;
					break;
				case 241:
					key = 104;
					break;
				case 242:
					key = 122;
					break;
				case 243:
					key = 111;
					break;
				case 244:
					key = 141;
					break;
				case 245:
					key = 167;
					break;
				case 246:
					key = 55;
					break;
				case 247:
					key = 135;
					break;
				case 248:
					key = 185;
					break;
				case 249:
					key = 109;
					break;
				case 250:
					key = 163;
					break;
				case 251:
					key = 199;
					break;
				case 252:
					key = 105;
					break;
				case 253:
					key = 224;
					break;
				case 254:
					key = 101;
					break;
				default:
					key = 234;
					break;
			}
			int evenKey = (seed & 255) - key;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((65535 & seed) >>> 8) - key;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int pos = 0; pos < chars.length; pos++) {
				if (pos % 2 == 0) {
					chars[pos] = (char) (chars[pos] ^ evenKey);
					evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[pos]) & 255;
				} else {
					chars[pos] = (char) (chars[pos] ^ oddKey);
					oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[pos]) & 255;
				}
			}
			decodedStrings[slot] = new String(chars).intern();
		}
		return decodedStrings[slot];
	}

	@Override
	public void run() {
		int flowFlag = YTStreamLink.flowFlag;
		try {
			if (searchInfo.nextPageLink.contentEquals("")) {
				return;
			}
			if (!initialPage.isEmpty()) {
				YTSearchInfo.setCookie(searchInfo, initialPage);
			}
			String continuationHtml;
			String pageHtml;
			if (searchInfo.nextPageLink.isEmpty()) {
				searchInfo.resetSearchList();
				pageHtml = YTSearchInfo.fetchPageOf(searchInfo, new StringBuilder(decodeString(-7344, 4791)).append(query).toString(), null);
				continuationHtml = null;
			} else {
				pageHtml = YTSearchInfo.fetchPageOf(searchInfo, new StringBuilder(decodeString(-7358, 8806)).append(searchInfo.nextPageLink).toString(), null);
				JsonObject jsonObject = (JsonObject) JsonParser.object().from(pageHtml);
				continuationHtml = jsonObject.getString(decodeString(-7388, 18600));
				pageHtml = new StringBuilder(decodeString(-7315, 32311)).append(jsonObject.getString(decodeString(-7316, -2246))).append(decodeString(-7348, 1113)).toString();
			}
			Document document = Jsoup.parse(pageHtml);
			if (searchInfo.nextPageLink.isEmpty()) {
				searchInfo.mapDetails.Put(decodeString(-7382, 970), decodeString(-7337, -28440));
				String firstDetail = YTSearchInfo.selectTextOf(searchInfo, document, decodeString(-7386, -7273), decodeString(-7302, -10645), "", true);
				searchInfo.mapDetails.Put(decodeString(-7343, -1932), firstDetail.contains(decodeString(-7323, 22831)) ? firstDetail.substring(firstDetail.indexOf(decodeString(-7320, -13865), 0) + 5) : "");
				searchInfo.mapDetails.Put(decodeString(-7299, 4855), YTSearchInfo.selectTextOf(searchInfo, document, decodeString(-7385, 27599), "", "", true));
				searchInfo.mapDetails.Put(decodeString(-7322, 7857), YTSearchInfo.selectTextOf(searchInfo, document, decodeString(-7304, -16203), decodeString(-7308, -24915), "", true));
				searchInfo.mapDetails.Put(decodeString(-7325, -25465), YTSearchInfo.selectTextOf(searchInfo, document, decodeString(-7317, 457), decodeString(-7356, 24952), "", true));
				searchInfo.mapDetails.Put(decodeString(-7340, 30450), YTSearchInfo.selectTextOf(searchInfo, document, decodeString(-7321, 27674), decodeString(-7341, -11331), "", true));
				String secondDetail = YTSearchInfo.selectTextOf(searchInfo, document, decodeString(-7350, -15051), decodeString(-7332, -25775), "", true);
				searchInfo.mapDetails.Put(decodeString(-7347, -26904), secondDetail.startsWith(decodeString(-7342, -13398)) ? secondDetail.replace(decodeString(-7307, -1003), decodeString(-7305, 22874)) : secondDetail);
				Elements elements = document.select(decodeString(-7328, 29874));
				if (elements.size() > 1) {
					searchInfo.mapDetails.Put(decodeString(-7360, 23262), elements.get(1).text());
					if (flowFlag != 0) {
						searchInfo.mapDetails.Put(decodeString(-7391, -22526), "");
					}
				} else {
					searchInfo.mapDetails.Put(decodeString(-7391, -22526), "");
				}
				if (elements.size() > 2) {
					searchInfo.mapDetails.Put(decodeString(-7306, 419), elements.get(2).text());
					if (flowFlag != 0) {
						searchInfo.mapDetails.Put(decodeString(-7379, -30471), "");
					}
				} else {
					searchInfo.mapDetails.Put(decodeString(-7379, -30471), "");
				}
				if (elements.size() > 3) {
					searchInfo.mapDetails.Put(decodeString(-7380, 20090), elements.get(3).text());
					if (flowFlag != 0) {
						searchInfo.mapDetails.Put(decodeString(-7313, 32218), "");
					}
				} else {
					searchInfo.mapDetails.Put(decodeString(-7313, 32218), "");
				}
			}
			Iterator<Element> iterator = document.getElementsByAttributeValueMatching(decodeString(-7314, 4780), decodeString(-7301, 21150)).iterator();
			if (flowFlag != 0 || iterator.hasNext()) {
				while (true) {
					Element element = iterator.next();
					Document itemDocument = Jsoup.parse(element.toString());
					Map map = new Map();
					map.Initialize();
					map.Put(decodeString(-7338, -7703), decodeString(-7334, 18027));
					map.Put(decodeString(-7355, -6187), YTSearchInfo.selectTextOf(searchInfo, itemDocument, decodeString(-7298, 25158), decodeString(-7383, 281), "", true));
					map.Put(decodeString(-7341, -11331), YTSearchInfo.selectTextOf(searchInfo, itemDocument, decodeString(-7371, 24785), "", "", true));
					map.Put(decodeString(-7300, -10028), "");
					map.Put(decodeString(-7313, 32218), "");
					String itemText = YTSearchInfo.selectTextOf(searchInfo, itemDocument, decodeString(-7349, 11906), decodeString(-7392, 13629), "", true);
					map.Put(decodeString(-7333, 16452), itemText.startsWith(decodeString(-7307, -1003)) ? itemText.replace(decodeString(-7307, -1003), decodeString(-7319, 25236)) : itemText);
					map.Put(decodeString(-7389, -8105), YTSearchInfo.selectTextOf(searchInfo, itemDocument, decodeString(-7318, 15479), decodeString(-7336, 6324), "", true));
					map.Put(decodeString(-7339, -10763), YTSearchInfo.selectTextOf(searchInfo, itemDocument, decodeString(-7345, 18163), "", "", true));
					map.Put(decodeString(-7387, 2356), YTSearchInfo.selectTextOf(searchInfo, itemDocument, decodeString(-7330, 12833), "", decodeString(-7351, -9158), true));
					map.Put(decodeString(-7335, -23236), "");
					map.Put(decodeString(-7329, 562), "");
					map.Put(decodeString(-7357, -10456), "");
					map.Put(decodeString(-7379, -30471), "");
					map.Put(decodeString(-7391, -22526), "");
					map.Put(decodeString(-7297, -18208), "");
					map.Put(decodeString(-7381, 14975), "");
					if (YTSearchInfo.isVideoItemOf(searchInfo, element) && itemText.contains(decodeString(-7326, 22978))) {
						map.Put(decodeString(-7310, 10564), "");
						if (flowFlag != 0) {
							map.Put(decodeString(-7303, 2006), "");
						}
					} else {
						map.Put(decodeString(-7303, 2006), "");
					}
					if (!YTSearchInfo.isChannelItemOf(searchInfo, element)) {
						map.Put(decodeString(-7311, -19644), "");
					} else {
						map.Put(decodeString(-7352, 16929), "");
						if (flowFlag != 0) {
							map.Put(decodeString(-7311, -19644), "");
						}
					}
					map.Put(decodeString(-7359, 13067), "");
					map.Put(decodeString(-7324, -1005), "");
					map.Put(decodeString(-7378, 15589), "");
					if (!map.Get(decodeString(-7355, -6187)).toString().isEmpty()) {
						if (map.Get(decodeString(-7311, -19644)).toString().contains("")) {
							if (!map.Get(decodeString(-7390, 9825)).toString().contains(decodeString(-7372, 5541)) || map.Get(decodeString(-7303, 2006)).toString().contains("")) {
								searchInfo.mapVideos.Put(map.Get(decodeString(-7355, -6187)), map.getObjectOrNull());
							}
						}
					}
					if (!iterator.hasNext()) {
						break;
					}
				}
			}
			if (searchInfo.nextPageLink.isEmpty()) {
				searchInfo.nextPageLink = YTSearchInfo.selectTextOf(searchInfo, document, decodeString(-7377, -22829), decodeString(-7309, 13620), "", true);
				if (flowFlag == 0) {
					if (searchInfo.nextPageLink.isEmpty()) {
						searchInfo.nextPageLink = "";
					}
					YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(this, null, 0, new StringBuilder(String.valueOf(YTSearchInfo.getEventPrefix(searchInfo))).append(decodeString(-7331, 9439)).toString(), false, new Object[]{searchInfo.mapVideos, searchInfo.mapDetails});
					return;
				}
			}
			if (!continuationHtml.isEmpty()) {
				searchInfo.nextPageLink = YTSearchInfo.selectTextOf(searchInfo, Jsoup.parse(continuationHtml), decodeString(-7346, 25470), decodeString(-7354, 25861), "", true);
				if (flowFlag == 0) {
					if (searchInfo.nextPageLink.isEmpty()) {
						searchInfo.nextPageLink = "";
					}
					YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(this, null, 0, new StringBuilder(String.valueOf(YTSearchInfo.getEventPrefix(searchInfo))).append(decodeString(-7331, 9439)).toString(), false, new Object[]{searchInfo.mapVideos, searchInfo.mapDetails});
					return;
				}
			}
			searchInfo.nextPageLink = "";
			if (searchInfo.nextPageLink.isEmpty()) {
				searchInfo.nextPageLink = "";
			}
			YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(this, null, 0, new StringBuilder(String.valueOf(YTSearchInfo.getEventPrefix(searchInfo))).append(decodeString(-7331, 9439)).toString(), false, new Object[]{searchInfo.mapVideos, searchInfo.mapDetails});
			return;
		} catch (JsonParserException e) {
			YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(this, null, 0, new StringBuilder(String.valueOf(YTSearchInfo.getEventPrefix(searchInfo))).append(decodeString(-7384, 10761)).toString(), false, new Object[]{new StringBuilder(decodeString(-7353, -29397)).append(e.toString()).toString()});
		} catch (Exception ex) {
			YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(this, null, 0, new StringBuilder(String.valueOf(YTSearchInfo.getEventPrefix(searchInfo))).append(decodeString(-7327, 30857)).toString(), false, new Object[]{new StringBuilder(decodeString(-7312, -18289)).append(ex.toString()).toString()});
		}
	}
}
