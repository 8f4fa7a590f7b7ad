/*
 * Drives the real app from MainActivity under Robolectric on a fixed phone-sized screen, against
 * ClinicApiStub or a MockWebServer. It checks both what the user sees and what the server
 * receives. Each test starts a fresh stub and points the "telvebex.api" property at it. ApiClient
 * rereads that property on every use, so a test can switch servers mid-run, as the empty-data and
 * retry tests do. Finders match visible text, so changing a string resource or a stub answer
 * changes these tests.
 */
package com.telvebex.app

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.telvebex.stubs.ClinicApiStub
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app from its start against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppTest {
    private lateinit var stub: ClinicApiStub
    private val stubRule = object : ExternalResource() {
        override fun before() {
            stub = ClinicApiStub()
            System.setProperty("telvebex.api", stub.url)
        }
        override fun after() = stub.stop()
    }
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * outerRule starts the stub and sets the property before the compose rule launches the
     * activity, so the app's first requests reach the stub. It also stops the stub only after the
     * activity is gone.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(stubRule).around(compose)

    /**
     * Waits up to ten seconds for at least one node with the text, because loading runs off the
     * test thread; it fails with a timeout otherwise.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }
    private fun shown(vararg texts: String) = texts.forEach { waitFor(it); compose.onNodeWithText(it).assertIsDisplayed() }
    /**
     * Counts nodes at once without waiting, so call it only after waiting for something that loads
     * alongside.
     */
    private fun absent(text: String) = assertEquals(0, compose.onAllNodesWithText(text).fetchSemanticsNodes().size)

    /** A tab of the bottom bar or of a screen, apart from buttons with the same text. */
    private fun tab(label: String) = compose.onNode(hasText(label) and hasRole(Role.Tab)).performClick()
    private fun button(label: String) = compose.onNode(hasText(label) and hasRole(Role.Button)).performClick()
    private fun hasRole(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

    /**
     * Types into the field whose label matches, in argument order. Each label must appear exactly
     * once on screen, or onNodeWithText fails.
     */
    private fun fill(vararg fields: Pair<String, String>) = fields.forEach { (label, text) -> compose.onNodeWithText(label).performTextInput(text) }

    /**
     * Walks every bottom tab and back to Home, checking one known entry from each screen's data.
     */
    @Test fun homeShowsClinicAndBottomBarSwitchesScreens() {
        shown("عيادة الأمل للتأهيل", "+964 770 123 4567", "info@amal-clinic.example", "بغداد، شارع الكندي، بناية ١٢", "https://amal-clinic.example")
        tab("خدماتنا"); shown("الأطراف الصناعية العلوية")
        tab("منتجاتنا"); shown("يد سيليكونية")
        tab("الكادر"); shown("د. سامر الحداد")
        tab("تواصل معنا"); shown("احجز الموعد")
        tab("الرئيسية"); shown("عيادة الأمل للتأهيل")
    }

    @Test fun homeButtonsOpenContactDialerServicesAndTeam() {
        waitFor("عيادة الأمل للتأهيل")
        button("اتصل بنا")
        // Robolectric records started activities instead of launching them, so the dial intent can
        // be read back here.
        val dial = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+964 770 123 4567", dial.data.toString())
        button("احجز موعداً"); shown("احجز الموعد")
        tab("الرئيسية"); waitFor("عيادة الأمل للتأهيل")
        button("خدماتنا"); shown("الأطراف الصناعية السفلية")
        tab("الرئيسية"); waitFor("عيادة الأمل للتأهيل")
        button("فريقنا"); shown("د. ليلى كريم")
    }

    @Test fun servicesListsEveryService() {
        tab("خدماتنا")
        shown("الأطراف الصناعية العلوية", "تصميم وتركيب أطراف علوية تناسب كل حالة.", "الأطراف الصناعية السفلية", "المساند التقويمية")
    }

    @Test fun servicesWithoutDataShowTheEmptyMessage() {
        // Answers with only {"ok":true} and no data, which the app shows as an empty service list.
        // One queued response is enough, because only the services request goes out after the
        // switch.
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"ok":true}""")); start() }
        System.setProperty("telvebex.api", server.url("/").toString())
        tab("خدماتنا")
        shown("لا توجد خدمات معروضة حالياً.")
        server.shutdown()
    }

    @Test fun galleryCategoryTabsReloadByCategory() {
        tab("منتجاتنا")
        shown("طرف سفلي بمفصل ركبة", "يد سيليكونية", "قاعة التأهيل")
        tab("سيليكونية ٣ دي")
        shown("يد سيليكونية")
        absent("طرف سفلي بمفصل ركبة")
    }

    @Test fun galleryRetryReloadsTheSelectedCategory() {
        // Starting and then shutting down a server yields a URL where nothing listens, so every
        // request fails to connect.
        val dead = MockWebServer().apply { start(); shutdown() }.url("/").toString()
        System.setProperty("telvebex.api", dead)
        tab("منتجاتنا")
        tab("مساند تقويمية")
        shown("تعذر الاتصال بالخادم. تحقق من اتصال الإنترنت.")
        // Pointing back at the stub before retry checks that retry asks again for the chosen
        // category, not the whole gallery.
        System.setProperty("telvebex.api", stub.url)
        button("إعادة المحاولة")
        shown("مسند قدم")
        absent("يد سيليكونية")
    }

    @Test fun teamShowsLeadersAndStaffWithPhotoOrInitial() {
        tab("الكادر")
        shown("Leadership", "د. سامر الحداد", "د. ليلى كريم", "Clinical Staff", "نور علي", "أحمد جاسم")
        compose.onNodeWithContentDescription("نور علي").assertIsDisplayed()
        // The member without a photo shows a single initial instead.
        shown("أ")
    }

    @Test fun messageReachesTheClinicAndShowsItsAnswer() {
        tab("تواصل معنا")
        tab("أرسل رسالة")
        fill("الاسم" to "سعاد", "رقم الهاتف" to "0780 000 1111", "البريد الإلكتروني" to "suad@mail.example",
            "نوع الاستفسار" to "أسعار", "الرسالة" to "كم سعر الطرف السفلي؟")
        button("إرسال")
        shown("تم استلام رسالتك، سنتواصل معك قريباً.")
        // received holds only forms that passed the stub's checks, so single() also proves that
        // exactly one request got through.
        assertEquals("contact" to mapOf("name" to "سعاد", "phone" to "0780 000 1111", "email" to "suad@mail.example",
            "inquiry" to "أسعار", "message" to "كم سعر الطرف السفلي؟"), stub.received.single())
    }

    @Test fun appointmentReachesTheClinicAndShowsItsAnswer() {
        tab("تواصل معنا")
        fill("الاسم" to "كريم", "رقم الهاتف" to "0790 222 3333", "الخدمة" to "أطراف سفلية",
            "التاريخ" to "2027-01-10", "الوقت" to "10:30", "ملاحظات" to "مراجعة")
        button("احجز الموعد")
        shown("تم تسجيل طلب موعدك، سنتصل بك للتأكيد.")
        assertEquals("appointments" to mapOf("patient_name" to "كريم", "phone" to "0790 222 3333", "service" to "أطراف سفلية",
            "appt_date" to "2027-01-10", "appt_time" to "10:30", "notes" to "مراجعة"), stub.received.single())
    }

    @Test fun appointmentWithoutANameShowsTheClinicsError() {
        tab("تواصل معنا")
        // The name stays empty, so the stub answers 422 with its error text, the screen shows it,
        // and nothing is recorded.
        fill("رقم الهاتف" to "0790 222 3333", "الخدمة" to "أطراف سفلية", "التاريخ" to "2027-01-10")
        button("احجز الموعد")
        shown("يرجى تعبئة الحقول المطلوبة: الاسم والهاتف والخدمة والتاريخ.")
        assertEquals(0, stub.received.size)
    }
}
