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

class SearchPageLoader implements Runnable {
	final YTSearchInfo searchInfo;
	private final String query;
	private final String pageLink;
	private final int itemType;
	private final String channelId;


	SearchPageLoader (YTSearchInfo searchInfo, String query, String pageLink, int itemType, String channelId) {
		this.searchInfo = searchInfo;
		this.query = query;
		this.pageLink = pageLink;
		this.itemType = itemType;
		this.channelId = channelId;
	}

	@Override
	public void run() {
		int MethodBreakPoint = YTStreamLink.controlFlag;
		try {
			String encryptedHtml;
			String pageHtml;
			if (searchInfo.nextPageLink.contentEquals("")) {
				return;
			}
			String searchQuery = query;
			if (!pageLink.isEmpty()) {
				YTSearchInfo.setCookie(searchInfo, pageLink);
			}
			if (!searchQuery.contains(decodeString(-26651, 11854)) && !searchQuery.contains(decodeString(-26660, -26148)) && !searchQuery.contains(decodeString(-26707, 1225))) {
				searchQuery = decodeString(-26637, 17844) + searchQuery;
			}

			/* DETERMINE PAGE HTML */
			if (searchInfo.nextPageLink.isEmpty()) {
				searchInfo.resetSearchList();
				encryptedHtml = null;

				if (itemType == YTSearchInfo.channel_item_video) {
					pageHtml = YTSearchInfo.fetchPageOf(searchInfo, decodeString(-26668, -28865) + searchQuery + decodeString(-26688, 13679) + channelId + decodeString(-26625, -4451), null);
				} else if (itemType == YTSearchInfo.channel_item_playlist) {
					pageHtml = YTSearchInfo.fetchPageOf(searchInfo, decodeString(-26817, -15223) + searchQuery + decodeString(-26722, -9558) + channelId, null);
				} else if (itemType == YTSearchInfo.channel_item_channel) {
					pageHtml = YTSearchInfo.fetchPageOf(searchInfo, decodeString(-26817, -15223) + searchQuery + decodeString(-26684, -9107), null);
				} else {
					pageHtml = null;
				}
			}
			else {
				encryptedHtml = YTSearchInfo.fetchPageOf(searchInfo, decodeString(-26817, -15223) + searchInfo.nextPageLink , null);
				JsonObject ytsearch = (JsonObject)JsonParser.object().from(encryptedHtml);
				encryptedHtml = ytsearch.getString(decodeString(-26673, -15113));
				pageHtml = ytsearch.getString(decodeString(-26724, 27754));
			}
			Document chArtistDom = Jsoup.parse(pageHtml);
			String chName = YTSearchInfo.selectTextOf(searchInfo, chArtistDom, decodeString(-26699, 13123), decodeString(-26689, -21142), "", true).replace(decodeString(-26817, -15223), "");
			String chWebName = YTSearchInfo.selectTextOf(searchInfo, chArtistDom, decodeString(-26743, -15971), decodeString(-26683, -30277), "", true);
			String chInfoUrl = YTSearchInfo.getEmptyNoticeOf(searchInfo, chArtistDom);

			/* READ CHANNEL INFO (first page only) */
			if (searchInfo.nextPageLink.isEmpty()) {
				searchInfo.mapDetails.Put(decodeString(-26700, -9467), decodeString(-26628, -3579));
				searchInfo.mapDetails.Put(decodeString(-26650, -11704), chName);
				searchInfo.mapDetails.Put(decodeString(-26718, -30076), chWebName);
				searchInfo.mapDetails.Put(decodeString(-26728, -21562), YTSearchInfo.selectTextOf(searchInfo, chArtistDom, decodeString(-26731, 32358), decodeString(-26683, -30277), "", true));
				searchInfo.mapDetails.Put(decodeString(-26705, -1343), chName);
				searchInfo.mapDetails.Put(decodeString(-26745, -4882), chWebName);
				final String chCtrySubs = YTSearchInfo.selectTextOf(searchInfo, chArtistDom, decodeString(-26670, -9403), decodeString(-26683, -30277), "", true).replace(decodeString(-26702, -16583), decodeString(-26641, 25753));
				searchInfo.mapDetails.Put(decodeString(-26658, -14829), chCtrySubs.startsWith(decodeString(-26692, -21183)) ? chCtrySubs.replace(decodeString(-26824, 17877), decodeString(-26686, -3375)) : chCtrySubs);
				String chSubsinChannelPage = YTSearchInfo.selectTextOf(searchInfo, chArtistDom, decodeString(-26679, 4133), "", "", true);
				if (chSubsinChannelPage.equals("")) {
					// falls back on a second page that is loaded only once
					if (YTSearchInfo.chSubs.equals("")) {
						try {
							final Document otherServerChannelPage = Jsoup.parse(YTSearchInfo.fetchPageOf(searchInfo, decodeString(-26817, -15223) + searchQuery + decodeString(-26654, 4103), null));
							YTSearchInfo.chSubs = YTSearchInfo.selectTextOf(searchInfo, otherServerChannelPage, decodeString(-26672, 31371), "", "", true);}
						catch (Exception ignore) {
							YTSearchInfo.chSubs = "";
						}
					}
					chSubsinChannelPage = YTSearchInfo.chSubs;
				}
				searchInfo.mapDetails.Put(decodeString(-26691, 10257), chSubsinChannelPage);
				searchInfo.mapDetails.Put(decodeString(-26643, -15718), chInfoUrl);
				if (MethodBreakPoint != 0)
				{
					chName = (String) searchInfo.mapDetails.Get(decodeString(-26734, 29459));
					chWebName = (String) searchInfo.mapDetails.Get(decodeString(-26626, 18505));
					chInfoUrl = (String) searchInfo.mapDetails.Get(decodeString(-26627, -13088));
				}
			} else {
				chName = (String) searchInfo.mapDetails.Get(decodeString(-26734, 29459));
				chWebName = (String) searchInfo.mapDetails.Get(decodeString(-26626, 18505));
				chInfoUrl = (String) searchInfo.mapDetails.Get(decodeString(-26627, -13088));
			}
			/* LOAD ALL ITEMS */

			if (chInfoUrl.equals("")) {

				Elements dom = null;

				if (itemType == YTSearchInfo.channel_item_video) {
					dom = chArtistDom.getElementsByAttributeValueContaining(decodeString(-26706, -25418), decodeString(-26634, -30603));
				}
				else if (itemType == YTSearchInfo.channel_item_playlist) {
					dom = chArtistDom.getElementsByAttributeValueMatching(decodeString(-26738, 15839), decodeString(-26639, 4679));
				} else if (itemType == YTSearchInfo.channel_item_channel) {
					dom = chArtistDom.getElementsByAttributeValueContaining(decodeString(-26738, 15839), decodeString(-26677, -30434));
				}

				Iterator<Element> element = dom.iterator();

				if (MethodBreakPoint != 0 || element.hasNext()) {
					do {
						Element elements = element.next();
						Document chLinksDom = Jsoup.parse(elements.toString());

						Map mapDets = new Map();
						mapDets.Initialize();
						if (itemType == YTSearchInfo.channel_item_video) {
							mapDets.Put(decodeString(-26676, -11569), decodeString(-26631, -6455));
							mapDets.Put(decodeString(-26734, 29459), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26638, -6430), decodeString(-26741, 20481), "", true));
							mapDets.Put(decodeString(-26626, 18505), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26644, -22454), decodeString(-26626, 18505), "", true));
							mapDets.Put(decodeString(-26630, -1419), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26680, 24773), "", "", true));

							final Elements getTime = chLinksDom.select(decodeString(-26657, 4737));
							if (getTime.size() > 1) {
								mapDets.Put(decodeString(-26671, -2118), getTime.get(1).text());
								if (MethodBreakPoint != 0)
									mapDets.Put(decodeString(-26729, -25369), "");
							} else {
								mapDets.Put(decodeString(-26729, -25369), "");
							}

							String rawName = YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26656, 28742), decodeString(-26690, 32062), "", true);

							if (rawName.isEmpty())
								rawName = YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26653, -26711), decodeString(-26687, 894), "", true);
							final String name = rawName.startsWith(decodeString(-26824, 17877)) ? rawName.replace(decodeString(-26824, 17877), decodeString(-26629, -28627)) : rawName;
							mapDets.Put(decodeString(-26750, 22285), name);

							mapDets.Put(decodeString(-26661, -23645), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26716, -16451), decodeString(-26695, 7704), "", true));
							mapDets.Put(decodeString(-26723, -7824), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26818, -5811), "", "", true));
							mapDets.Put(decodeString(-26655, -32273), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26719, 14409), "", decodeString(-26820, 12822), true));
							mapDets.Put(decodeString(-26823, 15179), "");
							mapDets.Put(decodeString(-26714, -27968), "");
							mapDets.Put(decodeString(-26708, -10298), "");
							if (getTime.size() > 0) {
								mapDets.Put(decodeString(-26739, -28032), getTime.get(0).text());
								if (MethodBreakPoint != 0)
									mapDets.Put(decodeString(-26749, 25925), "");
							} else {
								mapDets.Put(decodeString(-26749, 25925), "");
							}
							mapDets.Put(decodeString(-26667, -29286), "");
							mapDets.Put(decodeString(-26822, 11434), "");
							mapDets.Put(decodeString(-26751, -10732), "");
							if (YTSearchInfo.isVideoItemOf(searchInfo, elements) && rawName.contains(decodeString(-26709, -16414))) {
								mapDets.Put(decodeString(-26733, 17889), "");
								if (MethodBreakPoint != 0)
									mapDets.Put(decodeString(-26648, 3799), "");
							} else {
								mapDets.Put(decodeString(-26648, 3799), "");
							}
							if (YTSearchInfo.isChannelItemOf(searchInfo, elements)) {
								mapDets.Put(decodeString(-26698, -12774), "");
								if (MethodBreakPoint != 0)
									mapDets.Put(decodeString(-26721, -15434), "");
							} else {
								mapDets.Put(decodeString(-26721, -15434), "");
							}
							mapDets.Put(decodeString(-26675, 24342), "");
							mapDets.Put(decodeString(-26627, -13088), "");
							mapDets.Put(decodeString(-26752, 16452), "");

							if (mapDets.Get(decodeString(-26734, 29459)).toString().isEmpty() || !mapDets.Get(decodeString(-26721, -15434)).toString().contains("")) {
								continue;
							}
							if (mapDets.Get(decodeString(-26744, -14794)).toString().contains(decodeString(-26665, -30084)) && !mapDets.Get(decodeString(-26648, 3799)).toString().contains("")) {
								continue;
							}
							searchInfo.mapVideos.Put(mapDets.Get(decodeString(-26734, 29459)), mapDets.getObjectOrNull());
							if (MethodBreakPoint == 0) {
								continue;
							}
						}
						if (itemType == YTSearchInfo.channel_item_playlist) {
							mapDets.Put(decodeString(-26676, -11569), decodeString(-26659, -2745));
							final String chPlaylistLink = YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26642, -21770), decodeString(-26732, -30906), "", true);
							mapDets.Put(decodeString(-26734, 29459), chPlaylistLink.contains(decodeString(-26819, -2932)) ? chPlaylistLink.substring(chPlaylistLink.indexOf(decodeString(-26713, -21677), 0) + 5) : "");
							mapDets.Put(decodeString(-26626, 18505), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26736, 9372), "", "", true));
							mapDets.Put(decodeString(-26630, -1419), "");
							mapDets.Put(decodeString(-26729, -25369), "");

							String rawName = YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26697, -21993), decodeString(-26703, 27232), "", true);

							if (rawName.isEmpty())
								rawName = YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26726, -31566), decodeString(-26685, 5937), "", true);
							String name = rawName.replace(decodeString(-26652, -9888), decodeString(-26666, 5335));
							if (name.startsWith(decodeString(-26824, 17877))) {
								name = name.replace(decodeString(-26824, 17877), decodeString(-26629, -28627));
							}
							mapDets.Put(decodeString(-26710, 782), name);
							mapDets.Put(decodeString(-26661, -23645), "");
							mapDets.Put(decodeString(-26723, -7824), "");
							mapDets.Put(decodeString(-26744, -14794), decodeString(-26665, -30084));
							mapDets.Put(decodeString(-26747, -1974), "");
							mapDets.Put(decodeString(-26633, -29663), "");
							mapDets.Put(decodeString(-26664, -16941), "");
							mapDets.Put(decodeString(-26749, 25925), "");
							mapDets.Put(decodeString(-26748, -2627), "");
							mapDets.Put(decodeString(-26822, 11434), "");
							mapDets.Put(decodeString(-26647, -15319), "");
							mapDets.Put(decodeString(-26648, 3799), "");
							mapDets.Put(decodeString(-26721, -15434), "");
							mapDets.Put(decodeString(-26635, 14148), "");
							mapDets.Put(decodeString(-26627, -13088), "");
							mapDets.Put(decodeString(-26746, 6212), "");
							if (mapDets.Get(decodeString(-26734, 29459)).toString().isEmpty()) {
								continue;
							}
							searchInfo.mapVideos.Put(mapDets.Get(decodeString(-26734, 29459)), mapDets.getObjectOrNull());
							if (MethodBreakPoint == 0) {
								continue;
							}
						}
						if (itemType == YTSearchInfo.channel_item_channel) {

							mapDets.Put(decodeString(-26676, -11569), decodeString(-26730, -17303));
							mapDets.Put(decodeString(-26734, 29459), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26821, -27756), decodeString(-26732, -30906), "", true));
							mapDets.Put(decodeString(-26626, 18505), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26636, 3231), "", "", true));
							mapDets.Put(decodeString(-26630, -1419), "");
							mapDets.Put(decodeString(-26729, -25369), "");
							final String firstText = YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26726, -31566), decodeString(-26703, 27232), "", true);
							final String secondText = YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26726, -31566), decodeString(-26685, 5937), "", true);
							// the longer of both texts is used
							String name = (firstText.length() > secondText.length() ? firstText : secondText).replace(decodeString(-26704, 23699), decodeString(-26725, 28251));
							if (name.startsWith(decodeString(-26824, 17877))) {
								name = name.replace(decodeString(-26824, 17877), decodeString(-26629, -28627));
							}
							mapDets.Put(decodeString(-26710, 782), name);
							mapDets.Put(decodeString(-26661, -23645), chName);
							mapDets.Put(decodeString(-26723, -7824), chWebName);
							mapDets.Put(decodeString(-26744, -14794), decodeString(-26665, -30084));
							mapDets.Put(decodeString(-26747, -1974), "");
							mapDets.Put(decodeString(-26633, -29663), "");
							mapDets.Put(decodeString(-26664, -16941), "");
							mapDets.Put(decodeString(-26749, 25925), "");
							mapDets.Put(decodeString(-26748, -2627), "");
							mapDets.Put(decodeString(-26822, 11434), YTSearchInfo.selectTextOf(searchInfo, chLinksDom, decodeString(-26715, -7531), "", "", true));
							mapDets.Put(decodeString(-26647, -15319), "");
							mapDets.Put(decodeString(-26648, 3799), "");
							mapDets.Put(decodeString(-26721, -15434), "");
							mapDets.Put(decodeString(-26635, 14148), "");
							mapDets.Put(decodeString(-26627, -13088), YTSearchInfo.getMissingNoticeOf(searchInfo, elements));
							mapDets.Put(decodeString(-26746, 6212), "");

							if (!mapDets.Get(decodeString(-26734, 29459)).toString().isEmpty()) {
								searchInfo.mapVideos.Put(mapDets.Get(decodeString(-26734, 29459)), mapDets.getObjectOrNull());
							}

						}
					} while (element.hasNext());
				}
			}

			if (MethodBreakPoint != 0 && chInfoUrl.equals("")) {

				Elements getNextPage = null;

				if (itemType == YTSearchInfo.channel_item_video || itemType == YTSearchInfo.channel_item_playlist) {
					getNextPage = chArtistDom.getElementsByAttributeValueMatching(decodeString(-26738, 15839), decodeString(-26682, 31447));
				} else if (itemType == YTSearchInfo.channel_item_channel) {
					getNextPage = chArtistDom.getElementsByAttributeValueMatching(decodeString(-26738, 15839), decodeString(-26632, 2781));
				}

				final Iterator<Element> elementApart = getNextPage.iterator();
				do {
					final Element elementsApart = elementApart.next();
					final Document apartDom = Jsoup.parse(elementsApart.toString());

					final Map mapApart = new Map();
					mapApart.Initialize();

					if (itemType == YTSearchInfo.channel_item_video) {
						mapApart.Put(decodeString(-26676, -11569), decodeString(-26693, 13895));
						mapApart.Put(decodeString(-26734, 29459), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26669, 10212), decodeString(-26735, -28032), "", true));
						mapApart.Put(decodeString(-26626, 18505), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26737, -13436), decodeString(-26626, 18505), "", true));
						mapApart.Put(decodeString(-26630, -1419), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26717, -24544), "", "", true));

						final Elements apartTime = apartDom.select(decodeString(-26640, 2961));
						if (apartTime.size() > 0) {
							mapApart.Put(decodeString(-26729, -25369), apartTime.get(0).text());
							if (MethodBreakPoint != 0)
								mapApart.Put(decodeString(-26729, -25369), "");
						} else {
							mapApart.Put(decodeString(-26729, -25369), "");
						}

						String rawName = YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26697, -21993), decodeString(-26703, 27232), "", true);
						if (rawName.isEmpty())
							rawName = YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26726, -31566), decodeString(-26685, 5937), "", true);
						mapApart.Put(decodeString(-26710, 782), rawName.startsWith(decodeString(-26824, 17877)) ? rawName.replace(decodeString(-26824, 17877), decodeString(-26629, -28627)) : rawName);
						mapApart.Put(decodeString(-26661, -23645), chName);
						mapApart.Put(decodeString(-26723, -7824), chWebName);
						mapApart.Put(decodeString(-26744, -14794), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26674, 22219), "", decodeString(-26665, -30084), true));
						mapApart.Put(decodeString(-26747, -1974), "");
						mapApart.Put(decodeString(-26633, -29663), "");
						mapApart.Put(decodeString(-26664, -16941), "");
						if (apartTime.size() > 1) {
							mapApart.Put(decodeString(-26749, 25925), apartTime.get(1).text());
							if (MethodBreakPoint != 0)
								mapApart.Put(decodeString(-26749, 25925), "");
						} else {
							mapApart.Put(decodeString(-26749, 25925), "");
						}
						mapApart.Put(decodeString(-26748, -2627), "");
						mapApart.Put(decodeString(-26822, 11434), "");
						mapApart.Put(decodeString(-26647, -15319), "");
						if (YTSearchInfo.isVideoItemOf(searchInfo, elementsApart) && rawName.contains(decodeString(-26712, -23637))) {
							mapApart.Put(decodeString(-26648, 3799), "");
							if (MethodBreakPoint != 0)
								mapApart.Put(decodeString(-26648, 3799), "");
						} else {
							mapApart.Put(decodeString(-26648, 3799), "");
						}
						if (YTSearchInfo.isChannelItemOf(searchInfo, elementsApart)) {
							mapApart.Put(decodeString(-26721, -15434), "");
							if (MethodBreakPoint != 0)
								mapApart.Put(decodeString(-26721, -15434), "");
						} else {
							mapApart.Put(decodeString(-26721, -15434), "");
						}
						mapApart.Put(decodeString(-26635, 14148), "");
						mapApart.Put(decodeString(-26627, -13088), "");
						mapApart.Put(decodeString(-26746, 6212), "");

						if (mapApart.Get(decodeString(-26734, 29459)).toString().isEmpty() || !mapApart.Get(decodeString(-26721, -15434)).toString().contains("")) {
							continue;
						}
						if (mapApart.Get(decodeString(-26744, -14794)).toString().contains(decodeString(-26665, -30084)) && !mapApart.Get(decodeString(-26648, 3799)).toString().contains("")) {
							continue;
						}
						searchInfo.mapVideos.Put(mapApart.Get(decodeString(-26734, 29459)), mapApart.getObjectOrNull());
						if (MethodBreakPoint == 0) {
							continue;
						}
					}
					if (itemType == YTSearchInfo.channel_item_playlist) {
						mapApart.Put(decodeString(-26676, -11569), decodeString(-26678, 7214));
						mapApart.Put(decodeString(-26734, 29459), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26649, -5001), decodeString(-26720, 7324), "", true));
						mapApart.Put(decodeString(-26626, 18505), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26737, -13436), decodeString(-26626, 18505), "", true));
						mapApart.Put(decodeString(-26630, -1419), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26640, 2961), "", "", true));
						mapApart.Put(decodeString(-26729, -25369), "");
						String rawName = YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26697, -21993), decodeString(-26703, 27232), "", true);
						if (rawName.isEmpty())
							rawName = YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26726, -31566), decodeString(-26685, 5937), "", true);
						if (rawName.startsWith(decodeString(-26824, 17877))) {
							rawName = rawName.replace(decodeString(-26824, 17877), decodeString(-26629, -28627));
						}
						mapApart.Put(decodeString(-26710, 782), rawName);
						mapApart.Put(decodeString(-26661, -23645), chName);
						mapApart.Put(decodeString(-26723, -7824), chWebName);
						mapApart.Put(decodeString(-26744, -14794), decodeString(-26665, -30084));
						mapApart.Put(decodeString(-26747, -1974), "");
						mapApart.Put(decodeString(-26633, -29663), "");
						mapApart.Put(decodeString(-26664, -16941), "");
						mapApart.Put(decodeString(-26749, 25925), "");
						mapApart.Put(decodeString(-26748, -2627), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26694, 4174), "", "", true));
						mapApart.Put(decodeString(-26822, 11434), "");
						mapApart.Put(decodeString(-26647, -15319), "");
						mapApart.Put(decodeString(-26648, 3799), "");
						mapApart.Put(decodeString(-26721, -15434), "");
						mapApart.Put(decodeString(-26635, 14148), "");
						mapApart.Put(decodeString(-26627, -13088), "");
						mapApart.Put(decodeString(-26746, 6212), "");
						if (mapApart.Get(decodeString(-26734, 29459)).toString().isEmpty()) {
							continue;
						}
						searchInfo.mapVideos.Put(mapApart.Get(decodeString(-26734, 29459)), mapApart.getObjectOrNull());
						if (MethodBreakPoint == 0) {
							continue;
						}
					}
					if (itemType == YTSearchInfo.channel_item_channel) {
						mapApart.Put(decodeString(-26676, -11569), decodeString(-26730, -17303));
						mapApart.Put(decodeString(-26734, 29459), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26737, -13436), decodeString(-26732, -30906), "", true));
						mapApart.Put(decodeString(-26626, 18505), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26737, -13436), decodeString(-26626, 18505), "", true));
						mapApart.Put(decodeString(-26630, -1419), "");
						mapApart.Put(decodeString(-26729, -25369), "");
						final String firstText = YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26726, -31566), decodeString(-26703, 27232), "", true);
						final String secondText = YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26726, -31566), decodeString(-26685, 5937), "", true);
						String name = (firstText.length() > secondText.length() ? firstText : secondText).replace(decodeString(-26681, -32546), decodeString(-26725, 28251));
						if (name.startsWith(decodeString(-26824, 17877))) {
							name = name.replace(decodeString(-26824, 17877), decodeString(-26629, -28627));
						}
						mapApart.Put(decodeString(-26710, 782), name);
						mapApart.Put(decodeString(-26661, -23645), chName);
						mapApart.Put(decodeString(-26723, -7824), chWebName);
						mapApart.Put(decodeString(-26744, -14794), decodeString(-26665, -30084));
						mapApart.Put(decodeString(-26747, -1974), "");
						mapApart.Put(decodeString(-26633, -29663), "");
						mapApart.Put(decodeString(-26664, -16941), "");
						mapApart.Put(decodeString(-26749, 25925), "");
						mapApart.Put(decodeString(-26748, -2627), "");
						mapApart.Put(decodeString(-26822, 11434), YTSearchInfo.selectTextOf(searchInfo, apartDom, decodeString(-26742, -29582), "", "", true));
						mapApart.Put(decodeString(-26647, -15319), "");
						mapApart.Put(decodeString(-26648, 3799), "");
						mapApart.Put(decodeString(-26721, -15434), "");
						mapApart.Put(decodeString(-26635, 14148), "");
						mapApart.Put(decodeString(-26627, -13088), YTSearchInfo.getMissingNoticeOf(searchInfo, elementsApart));
						mapApart.Put(decodeString(-26746, 6212), "");
						if (!mapApart.Get(decodeString(-26734, 29459)).toString().isEmpty()) {
							searchInfo.mapVideos.Put(mapApart.Get(decodeString(-26734, 29459)), mapApart.getObjectOrNull());
						}
					}
				} while (elementApart.hasNext());
			}

			/* FIND NEXT PAGE LINK */
			final boolean firstPage = searchInfo.nextPageLink.isEmpty();
			if (firstPage) {
				searchInfo.nextPageLink = YTSearchInfo.selectTextOf(searchInfo, chArtistDom, decodeString(-26696, -30059), decodeString(-26701, 20683), "", true);
			}
			if (!firstPage || MethodBreakPoint != 0) {
				if (!encryptedHtml.isEmpty()) {
					final Document loadMoreDom = Jsoup.parse(encryptedHtml);
					searchInfo.nextPageLink = YTSearchInfo.selectTextOf(searchInfo, loadMoreDom, decodeString(-26711, -26552), decodeString(-26662, -5769), "", true);
					if (MethodBreakPoint != 0) {
						searchInfo.nextPageLink = "";
					}
				} else {
					searchInfo.nextPageLink = "";
				}
			}
			if (searchInfo.nextPageLink.isEmpty()) {
				searchInfo.nextPageLink = "";
			}
			YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(this, null, 0, YTSearchInfo.getEventPrefix(searchInfo) + decodeString(-26727, 20813), false, new Object[]{searchInfo.mapVideos, searchInfo.mapDetails});
		}

		 catch (JsonParserException m) {
			YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(this, null, 0, YTSearchInfo.getEventPrefix(searchInfo) + decodeString(-26645, 14361), false, new Object[]{decodeString(-26646, 20959) + m.toString()});
			return;
		} catch (final Exception e) {
			 YTSearchInfo.getBa(searchInfo).raiseEventFromDifferentThread(this, null, 0, YTSearchInfo.getEventPrefix(searchInfo) + decodeString(-26740, -9126), false, new Object[]{decodeString(-26663, -19487) + e.toString()});
			return;
		}
	}

	// Decodes one of the packed strings once and caches it; the seed yields the two XOR keys.
	private static String decodeString(final int value, final int seed) {
		int actualIndex = (value ^ 0xffff97be) & 0xffff;
		if (decodedStrings[actualIndex] == null) {
			char[] chars = encodedStrings[actualIndex].toCharArray();
			final int sum;
			switch ((chars[0] & 0xff)) {
				case 0: sum = 210; break;
				case 1: sum = 217; break;
				case 2: sum = 93; break;
				case 3: sum = 14; break;
				case 4: sum = 236; break;
				case 5: sum = 225; break;
				case 6: sum = 99; break;
				case 7: sum = 142; break;
				case 8: sum = 241; break;
				case 9: sum = 201; break;
				case 10: sum = 206; break;
				case 11: sum = 190; break;
				case 12: sum = 57; break;
				case 13: sum = 53; break;
				case 14: sum = 69; break;
				case 15: sum = 46; break;
				case 16: sum = 70; break;
				case 17: sum = 10; break;
				case 18: sum = 75; break;
				case 19: sum = 174; break;
				case 20: sum = 23; break;
				case 21: sum = 50; break;
				case 22: sum = 104; break;
				case 23: sum = 92; break;
				case 24: sum = 64; break;
				case 25: sum = 145; break;
				case 26: sum = 157; break;
				case 27: sum = 232; break;
				case 28: sum = 12; break;
				case 29: sum = 171; break;
				case 30: sum = 118; break;
				case 31: sum = 94; break;
				case 32: sum = 221; break;
				case 33: sum = 160; break;
				case 34: sum = 227; break;
				case 35: sum = 184; break;
				case 36: sum = 126; break;
				case 37: sum = 106; break;
				case 38: sum = 128; break;
				case 39: sum = 123; break;
				case 40: sum = 163; break;
				case 41: sum = 45; break;
				case 42: sum = 252; break;
				case 43: sum = 166; break;
				case 44: sum = 56; break;
				case 45: sum = 161; break;
				case 46: sum = 101; break;
				case 47: sum = 39; break;
				case 48: sum = 214; break;
				case 49: sum = 246; break;
				case 50: sum = 167; break;
				case 51: sum = 116; break;
				case 52: sum = 68; break;
				case 53: sum = 117; break;
				case 54: sum = 233; break;
				case 55: sum = 175; break;
				case 56: sum = 88; break;
				case 57: sum = 105; break;
				case 58: sum = 121; break;
				case 59: sum = 193; break;
				case 60: sum = 146; break;
				case 61: sum = 51; break;
				case 62: sum = 19; break;
				case 63: sum = 81; break;
				case 64: sum = 178; break;
				case 65: sum = 80; break;
				case 66: sum = 90; break;
				case 67: sum = 218; break;
				case 68: sum = 172; break;
				case 69: sum = 8; break;
				case 70: sum = 30; break;
				case 71: sum = 97; break;
				case 72: sum = 183; break;
				case 73: sum = 153; break;
				case 74: sum = 66; break;
				case 75: sum = 108; break;
				case 76: sum = 16; break;
				case 77: sum = 242; break;
				case 78: sum = 113; break;
				case 79: sum = 226; break;
				case 80: sum = 207; break;
				case 81: sum = 213; break;
				case 82: sum = 112; break;
				case 83: sum = 204; break;
				case 84: sum = 177; break;
				case 85: sum = 240; break;
				case 86: sum = 120; break;
				case 87: sum = 107; break;
				case 88: sum = 159; break;
				case 89: sum = 170; break;
				case 90: sum = 198; break;
				case 91: sum = 86; break;
				case 92: sum = 144; break;
				case 93: sum = 26; break;
				case 94: sum = 127; break;
				case 95: sum = 249; break;
				case 96: sum = 247; break;
				case 97: sum = 238; break;
				case 98: sum = 55; break;
				case 99: sum = 137; break;
				case 100: sum = 243; break;
				case 101: sum = 11; break;
				case 102: sum = 133; break;
				case 103: sum = 234; break;
				case 104: sum = 141; break;
				case 105: sum = 176; break;
				case 106: sum = 209; break;
				case 107: sum = 189; break;
				case 108: sum = 9; break;
				case 109: sum = 98; break;
				case 110: sum = 27; break;
				case 111: sum = 119; break;
				case 112: sum = 197; break;
				case 113: sum = 224; break;
				case 114: sum = 32; break;
				case 115: sum = 181; break;
				case 116: sum = 18; break;
				case 117: sum = 73; break;
				case 118: sum = 202; break;
				case 119: sum = 13; break;
				case 120: sum = 139; break;
				case 121: sum = 77; break;
				case 122: sum = 95; break;
				case 123: sum = 191; break;
				case 124: sum = 42; break;
				case 125: sum = 28; break;
				case 126: sum = 111; break;
				case 127: sum = 251; break;
				case 128: sum = 228; break;
				case 129: sum = 114; break;
				case 130: sum = 194; break;
				case 131: sum = 237; break;
				case 132: sum = 109; break;
				case 133: sum = 230; break;
				case 134: sum = 148; break;
				case 135: sum = 103; break;
				case 136: sum = 152; break;
				case 137: sum = 4; break;
				case 138: sum = 24; break;
				case 139: sum = 96; break;
				case 140: sum = 223; break;
				case 141: sum = 36; break;
				case 142: sum = 131; break;
				case 143: sum = 130; break;
				case 144: sum = 215; break;
				case 145: sum = 38; break;
				case 146: sum = 205; break;
				case 147: sum = 74; break;
				case 148: sum = 1; break;
				case 149: sum = 71; break;
				case 150: sum = 220; break;
				case 151: sum = 124; break;
				case 152: sum = 122; break;
				case 153: sum = 25; break;
				case 154: sum = 212; break;
				case 155: sum = 132; break;
				case 156: sum = 79; break;
				case 157: sum = 85; break;
				case 158: sum = 7; break;
				case 159: sum = 196; break;
				case 160: sum = 40; break;
				case 161: sum = 0; break;
				case 162: sum = 44; break;
				case 163: sum = 211; break;
				case 164: sum = 62; break;
				case 165: sum = 203; break;
				case 166: sum = 125; break;
				case 167: sum = 180; break;
				case 168: sum = 54; break;
				case 169: sum = 89; break;
				case 170: sum = 76; break;
				case 171: sum = 219; break;
				case 172: sum = 188; break;
				case 173: sum = 82; break;
				case 174: sum = 49; break;
				case 175: sum = 248; break;
				case 176: sum = 155; break;
				case 177: sum = 43; break;
				case 178: sum = 164; break;
				case 179: sum = 154; break;
				case 180: sum = 58; break;
				case 181: sum = 235; break;
				case 182: sum = 158; break;
				case 183: sum = 179; break;
				case 184: sum = 216; break;
				case 185: sum = 17; break;
				case 186: sum = 83; break;
				case 187: sum = 222; break;
				case 188: sum = 21; break;
				case 189: sum = 253; break;
				case 190: sum = 84; break;
				case 191: sum = 156; break;
				case 192: sum = 229; break;
				case 193: sum = 47; break;
				case 194: sum = 162; break;
				case 195: sum = 22; break;
				case 196: sum = 151; break;
				case 197: sum = 110; break;
				case 198: sum = 182; break;
				case 199: sum = 199; break;
				case 200: sum = 254; break;
				case 201: sum = 60; break;
				case 202: sum = 136; break;
				case 203: sum = 129; break;
				case 204: sum = 115; break;
				case 205: sum = 35; break;
				case 206: sum = 165; break;
				case 207: sum = 138; break;
				case 208: sum = 34; break;
				case 209: sum = 208; break;
				case 210: sum = 59; break;
				case 211: sum = 168; break;
				case 212: sum = 245; break;
				case 213: sum = 231; break;
				case 214: sum = 149; break;
				case 215: sum = 150; break;
				case 216: sum = 63; break;
				case 217: sum = 41; break;
				case 218: sum = 37; break;
				case 219: sum = 48; break;
				case 220: sum = 6; break;
				case 221: sum = 72; break;
				case 222: sum = 87; break;
				case 223: sum = 78; break;
				case 224: sum = 31; break;
				case 225: sum = 5; break;
				case 226: sum = 134; break;
				case 227: sum = 250; break;
				case 228: sum = 52; break;
				case 229: sum = 185; break;
				case 230: sum = 65; break;
				case 231: sum = 61; break;
				case 232: sum = 173; break;
				case 233: sum = 15; break;
				case 234: sum = 20; break;
				case 235: sum = 255; break;
				case 236: sum = 195; break;
				case 237: sum = 186; break;
				case 238: sum = 169; break;
				case 239: sum = 239; break;
				case 240: sum = 91; break;
				case 241: sum = 135; break;
				case 242: sum = 200; break;
				case 243: sum = 140; break;
				case 244: sum = 147; break;
				case 245: sum = 100; break;
				case 246: sum = 3; break;
				case 247: sum = 143; break;
				case 248: sum = 102; break;
				case 249: sum = 2; break;
				case 250: sum = 33; break;
				case 251: sum = 67; break;
				case 252: sum = 187; break;
				case 253: sum = 29; break;
				case 254: sum = 244; break;
				default: sum = 192; break;
			}
			int b = (seed & 0xff) - sum;
			if (b < 0) {
				b += 256;
			}
			int c = ((seed & 0xffff) >>> 8) - sum;
			if (c < 0) {
				c += 256;
			}
			for (int i = 0; i < chars.length; i++) {
				if ((i % 2) == 0) {
					chars[i] = (char) (chars[i] ^ b);
					b = ((b << 5) | (b >>> 3)) ^ chars[i];
					b &= 0xff;
				} else {
					chars[i] = (char) (chars[i] ^ c);
					c = ((c << 5) | (c >>> 3)) ^ chars[i];
					c &= 0xff;
				}
			}
			decodedStrings[actualIndex] = new String(chars).intern();
		}
		return decodedStrings[actualIndex];
	}

	private static final String[] encodedStrings;
	private static final String[] decodedStrings;
	static {
		String[] res = new String[136];
		int i = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\n';
		int position = -1;
		boolean lastPart = false;
		// each chunk is preceded by its length; two packed parts are read one after the other
		while (true) {
			int start = position + 1;
			char[] chars = packed.substring(start, start + chunkLength).toCharArray();
			int index = 0;
			do {
				int key;
				switch (index % 7) {
					case 0: key = 126; break;
					case 1: key = 17; break;
					case 2: key = 81; break;
					case 3: key = 95; break;
					case 4: key = 93; break;
					case 5: key = 38; break;
					default: key = 108; break;
				}
				chars[index] = (char) (key ^ chars[index]);
				index++;
			} while (index < chars.length);
			res[i++] = new String(chars).intern();
			position = start + chunkLength;
			if (position < packedLength) {
				chunkLength = packed.charAt(position);
			} else if (!lastPart) {
				packed = "";
				packedLength = "".length();
				chunkLength = '\u0002';
				position = -1;
				lastPart = true;
			} else {
				break;
			}
		}
		encodedStrings = res;
		decodedStrings = new String[136];
	}
}
