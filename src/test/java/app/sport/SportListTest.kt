/*
 * Robolectric tests for the sport screens. Each adapter is bound into a RecyclerView that show()
 * measures and lays out inside one bare activity, and rows are then read back by view id. The
 * match test checks each row's text and waits for both team logos to load. The squad test clicks a
 * row and reads the TeamDetails intent it starts. The last test feeds TeamDetails an image URL on
 * a MockWebServer, then checks the shown drawable and the requested path.
 */
package app.sport

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.sport.adapter.MatchAdapter
import app.sport.adapter.SquadAdapter
import app.sport.model.MatchItem
import app.sport.model.SquadItem
import app.worldcup.DrawableIds
import app.worldcup.ViewIds
import com.sportapp3.TeamDetails
import com.sportapp3.awaitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportListTest {
    /**
     * A bare Activity taken through the full setup cycle; it hosts every list and records the
     * intents those lists start.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The measure and layout calls are required because RecyclerView creates and binds rows only
     * during layout. The 800-pixel height must fit every row a test counts, because
     * LinearLayoutManager lays out only the rows that fit.
     */
    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
        activity.setContentView(this)
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    /**
     * Reads a TextView's text by id within this view; an id missing from the row ends in a
     * NullPointerException, not an empty string.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun matchAdapterShowsARowPerMatch() {
        val list = show(MatchAdapter(activity, listOf(
            MatchItem("14/06", "18:00", "", "Luzhniki", "1", "Russia", DrawableIds.russia, "Saudi", DrawableIds.saudi),
            MatchItem("15/06", "17:00", "", "Ekaterinburg", "1", "Egypt", DrawableIds.egypt, "Uruguay", DrawableIds.uruguay))))
        // One child per MatchItem, which holds only while both rows fit in the 800-pixel height.
        assertEquals(2, list.childCount)
        val rows = (0..1).map { list.getChildAt(it) }
        // Each row is read in this field order and joined with spaces, so the first item gives
        // "Russia Saudi 18:00 Luzhniki 14/06".
        val fields = listOf(ViewIds.MATCH_team1, ViewIds.MATCH_team2, ViewIds.MATCH_time, ViewIds.MATCH_stadium, ViewIds.MATCH_date)
        assertEquals(listOf("Russia Saudi 18:00 Luzhniki 14/06", "Egypt Uruguay 17:00 Ekaterinburg 15/06"),
            rows.map { row -> fields.joinToString(" ") { row.text(it) } })

        val logos = rows.flatMap { row -> listOf(ViewIds.MATCH_imag1, ViewIds.MATCH_img2).map { row.findViewById<ImageView>(it) } }
        // Logos load asynchronously. awaitUntil idles the main looper in 20 ms steps up to 250
        // times, about five seconds, and then fails with an AssertionError.
        awaitUntil { logos.all { it.drawable != null } }
    }

    @Test
    fun squadRowClickOpensTeamDetails() {
        val list = show(SquadAdapter(activity, listOf(
            SquadItem("Spain", DrawableIds.spain, "https://example.test/spain.png"),
            SquadItem("Peru", DrawableIds.peru, "https://example.test/peru.png"))))
        assertEquals(listOf("Spain", "Peru"), (0..1).map { list.getChildAt(it).text(ViewIds.textViewTitle) })

        // The click goes to the squad_linear view inside row 1 (Peru), not to the row itself.
        list.getChildAt(1).findViewById<View>(ViewIds.squad_linear).performClick()
        // nextStartedActivity returns the intent the activity recorded and consumes it; if no
        // intent was started, the next line fails on a null intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TeamDetails::class.java.name, intent.component!!.className)
        // The "TEAM" extra carries the row's image URL, the third SquadItem argument, not its
        // name.
        assertEquals("https://example.test/peru.png", intent.getStringExtra("TEAM"))
    }

    @Test
    fun teamDetailsShowsTheImageAtItsUrl() {
        val server = MockWebServer()
        // The response body is the raw bytes of the spain drawable, so TeamDetails receives real
        // image data it can decode.
        server.enqueue(MockResponse().setBody(Buffer().write(activity.resources.openRawResource(DrawableIds.spain).readBytes())))
        val intent = Intent(activity, TeamDetails::class.java).putExtra("TEAM", server.url("/spain.png").toString())
        // TeamDetails is built with the intent so it reads the "TEAM" extra during setup.
        val details = Robolectric.buildActivity(TeamDetails::class.java, intent).setup().get()
        awaitUntil { details.findViewById<ImageView>(ViewIds.imageView).drawable != null }
        // takeRequest returns the request the server received; its path shows the image was
        // fetched from the URL passed in the extra.
        assertEquals("/spain.png", server.takeRequest().path)
        server.shutdown()
    }
}
