package com.braririo.modules.braririo_activity_details.presentation

import android.view.View
import android.widget.TextView
import com.braririo.R
import com.braririo.core.app.domain.models.Status
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.modules.braririo_activities.domain.BraririoActivitiesRepository
import com.braririo.modules.map_meeting_point.presentation.MapMeetingPointActivity
import com.braririo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 6: an activity with a location shows its meeting point row in the details; a tap opens the meeting point map. */
@RunWith(RobolectricTestRunner::class)
class MeetingPointTest {

    @Test
    fun activityDetailsShowsTheMeetingPointRowAndATapOpensTheMeetingPointMap() {
        val app = RuntimeEnvironment.getApplication()
        var activities = emptyList<LocalActivityModel>()
        BraririoActivitiesRepository().getActivities(listOf("rome"))
            .observeForever { r -> if (r.status == Status.SUCCESS) activities = r.data.orEmpty() }
        waitFor(100) { activities.isNotEmpty() }
        val colosseum = activities.single { it.activity.id == 11 }

        val details = Robolectric.buildActivity(BraririoActivityDetailsActivity::class.java,
            BraririoActivityDetailsActivity.getCallingIntent(app, colosseum)).setup().get()
        val row = details.findViewById<TextView>(R.id.tvMeetingPointTitle)
        assertEquals(View.VISIBLE, row.visibility)

        row.performClick()
        val map = shadowOf(details).nextStartedActivity
        assertEquals(MapMeetingPointActivity::class.java.name, map.component!!.className)
        assertEquals("Arch of Constantine", map.getStringExtra("KEY_MEETING_POINT"))
    }
}
