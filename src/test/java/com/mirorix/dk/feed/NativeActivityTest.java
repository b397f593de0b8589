/*
 * Robolectric tests for the news feed activity, run against a local HTTP server that serves an RSS
 * feed, PNG images and a failing address, with two fake native ads placed in Qhad.inventory. The
 * feed address reaches the activity through the feed.url system property, which is set before each
 * test and cleared after it. Tests open the activity and then poll with waitFor, which idles the
 * main looper between checks until the expected state appears.
 */
package com.mirorix.dk.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirorix.a.platform.GameManager;
import com.mirorix.popstar.Main;
import com.mirorix.popstar.MainTest;
import com.mirorix.popstar.R;
import com.qhad.ads.sdk.adcore.Qhad;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NativeActivityTest {

	/**
	 * It is over 50 characters, so the first story checks the cut to 50 characters plus an
	 * ellipsis.
	 */
	static final String LONG_DESCRIPTION = "A description of more than fifty characters, cut short by the handler.";

	private HttpServer server;
	private String address;

	/** Serves an RSS of 7 stories at /feed, their images at /img/, and an error at /broken. */
	@Before
	public void serveFeed() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Port 0 lets the system pick a free port, which is then read back into address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		address = "http://127.0.0.1:" + server.getAddress().getPort();
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\"?>\n<rss><channel><title>News</title>\n");
		for (int i = 1; i <= 7; i++) {
			rss.append("<item>\n<title>Story ").append(i).append("</title>\n<link>http://news.test/").append(i)
					.append("</link>\n<description>").append(i == 1 ? LONG_DESCRIPTION : "About " + i)
					.append("</description>\n<image>").append(address).append("/img/").append(i).append(".png</image>\n</item>\n");
		}
		respond("/feed", 200, rss.append("</channel></rss>").toString().getBytes("UTF-8"));
		respond("/img/", 200, png.toByteArray());
		respond("/broken", 500, new byte[0]);
		server.start();
		System.setProperty("feed.url", address + "/feed");
		// The first ad has reachable logo and content images, and the second has empty image
		// addresses.
		Qhad.inventory.add(new JSONObject("{title:'Ad one',desc:'First ad',logo:'" + address
				+ "/img/1.png',contentimg:'" + address + "/img/2.png',btntext:'Get'}"));
		Qhad.inventory.add(new JSONObject("{title:'Ad two',desc:'Second ad',logo:'',contentimg:'',btntext:'Go'}"));
	}

	private void respond(String path, final int status, final byte[] body) {
		server.createContext(path, exchange -> {
			// A length of -1 tells the server there is no body, which is used for the empty 500
			// response.
			exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
	}

	@After
	public void stopServer() {
		// Clearing the inventory and the property keeps one test's ads and feed address from
		// leaking into the next.
		Qhad.inventory.clear();
		System.clearProperty("feed.url");
		server.stop(0);
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 200 rounds of 25 ms, about five seconds, before the final assert fails.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	static NativeActivity open(Intent intent) throws InterruptedException {
		final NativeActivity activity = Robolectric.buildActivity(NativeActivity.class, intent).setup().get();
		// The wait ends when rows arrive or the footer is removed, and the second case lets an
		// empty or failed feed finish waiting.
		waitFor(() -> activity.adapter.getCount() > 0 || activity.listView.getFooterViewsCount() == 0);
		return activity;
	}

	@Test
	public void feedShowsFiveStoriesAPageWithAdsBetweenAndOpensLinks() throws Exception {
		ActivityController<Main> main = MainTest.start();
		GameManager.openNativeActivity();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		main.pause().stop().destroy();
		final NativeActivity activity = open(intent);
		FeedAdapter adapter = activity.adapter;
		// One page of five stories, Story 1 to 5, with no ad among them yet.
		assertEquals(5, adapter.getCount());
		for (int i = 0; i < 5; i++) {
			View row = adapter.getView(i, null, activity.listView);
			assertEquals("Story " + (i + 1), ((TextView) row.findViewById(R.id.name)).getText().toString());
			final ImageView icon = (ImageView) row.findViewById(R.id.icon);
			// Each icon is polled until it holds a bitmap rather than checked at once.
			waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
		}
		FeedItem first = (FeedItem) adapter.getItem(0);
		assertEquals(LONG_DESCRIPTION.substring(0, 50) + "...", first.description);
		assertEquals("the text after </image> is not the image's", address + "/img/1.png", first.imageUrl);
		// Both inventory ads must be loaded before the footer tap that mixes an ad into the list.
		waitFor(() -> activity.nativeAds.size() == 2);

		activity.footerView.findViewById(R.id.ldm).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Eight rows: stories 6 and 7 from the second page, with the first ad between them at
		// index 6.
		assertEquals(8, adapter.getCount());
		assertEquals("Story 6", ((FeedItem) adapter.getItem(5)).title);
		FeedItem ad = (FeedItem) adapter.getItem(6);
		assertTrue(ad.isAd);
		assertEquals("Ad one", ad.title);
		assertEquals("Story 7", ((FeedItem) adapter.getItem(7)).title);
		assertEquals(0, activity.listView.getFooterViewsCount());

		adapter.getView(0, null, activity.listView).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://news.test/1", view.getDataString());
		View adRow = adapter.getView(6, null, activity.listView);
		// The ad row is bound a second time through convertView reuse, yet the test expects one
		// click and only one impression.
		adapter.getView(6, adRow, activity.listView);
		adRow.performClick();
		Qhad.NativeAd nativeAd = (Qhad.NativeAd) ad.nativeAd;
		assertEquals(1, nativeAd.clicks);
		assertEquals(1, nativeAd.impressions);
	}

	@Test
	public void feedAddressThatAnswersAnErrorLeavesTheListEmpty() throws Exception {
		// Overrides the property set in serveFeed, so the feed request is answered with a 500.
		System.setProperty("feed.url", address + "/broken");
		NativeActivity activity = open(null);
		assertEquals(0, activity.adapter.getCount());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void secondOpeningListsEachStoryOnce() throws Exception {
		open(null);
		NativeActivity second = open(null);
		// A second activity shows the same first page, with no stories carried over from the first
		// opening.
		assertEquals(5, second.adapter.getCount());
		assertEquals(2, second.items.size());
		assertEquals("Story 1", ((FeedItem) second.adapter.getItem(0)).title);
	}

	@Test
	public void itemsAreFoundByElementNameWhereTheParserDoesNotInternNames() throws Exception {
		RssHandler handler = new RssHandler();
		// new String makes names equal in content but not the same objects as the literals, so
		// only a comparison by content finds the item.
		handler.startElement("", "", new String("item"), null);
		handler.startElement("", "", new String("title"), null);
		handler.characters("Story".toCharArray(), 0, 5);
		handler.endElement("", "", new String("title"));
		handler.endElement("", "", new String("item"));
		assertEquals("Story", handler.items.get(0).get("title"));
	}

	@Test
	public void footerTapOnAnOldDeviceWithoutAnAdLoaderRemovesTheFooter() throws Exception {
		// SDK_INT is 8 only while the activity is built, and is then restored so later code sees
		// the real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 8);
		NativeActivity activity = Robolectric.buildActivity(NativeActivity.class).setup().get();
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
		activity.footerView.findViewById(R.id.ldm).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The tap adds no rows and still removes the footer.
		assertEquals(0, activity.adapter.getCount());
		assertEquals(0, activity.listView.getFooterViewsCount());
	}
}
