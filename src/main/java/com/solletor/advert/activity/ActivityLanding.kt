/*
 * Introductory screen that pages through three intro fragments with a dot indicator. It also shows
 * a terms line whose Terms and Privacy phrases open web pages. initUi styles the bottom text with
 * clickable, bold and colored spans, sends login button taps to this activity's onClick, and then
 * builds the pager. The pager adapter holds template fragments and gives ViewPager2 a fresh copy
 * of one of them each time it asks.
 */
package com.solletor.advert.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solletor.advert.R
import com.solletor.advert.fragment.FragmentIntro1
import com.solletor.advert.fragment.FragmentIntro2
import com.solletor.advert.helper.SystemHelper
import me.relex.circleindicator.CircleIndicator3

class ActivityLanding : ActivityBase(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        initData()
        initUi()
    }
    override fun initData() {
        super.initData()
    }

    private fun initUi() {

        // terms and conditions
        val stringTerms = this.getString(R.string.txt_social_sign_up_terms)
        val spannable = SpannableStringBuilder(stringTerms)
        // Spans are placed by character offset. This range starts at the first "Terms" and covers
        // 16 characters, so the string resource must hold at least 16 characters from that point.
        // Changing the wording means updating this length.
        val indexTermsStart = stringTerms.indexOf("Terms")
        val indexTermsEnd = indexTermsStart + 16
        // Each phrase gets three spans over the same range: the click handler, bold and blue text.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                SystemHelper.loadWebsite(this@ActivityLanding, "https://company.example/terms")
            }
        }, indexTermsStart, indexTermsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            indexTermsStart, indexTermsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // set link style onTerms
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.blue
                )
            ),
            indexTermsStart, indexTermsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // privacy policy
        val indexPolicyStart = stringTerms.indexOf("Privacy")
        // The same rule holds for the policy phrase: the range starts at the first "Privacy" and
        // covers 14 characters.
        val indexPolicyEnd = indexPolicyStart + 14
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                SystemHelper.loadWebsite(this@ActivityLanding, "https://company.example/privacy")
            }
        }, indexPolicyStart, indexPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            indexPolicyStart, indexPolicyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.blue
                )
            ),
            indexPolicyStart, indexPolicyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvBottomInfo).text = spannable
        findViewById<TextView>(R.id.tvBottomInfo).isClickable = true
        // LinkMovementMethod routes touches on the text to the ClickableSpans. Without it the
        // phrases would look styled but would not respond to taps.
        findViewById<TextView>(R.id.tvBottomInfo).movementMethod = LinkMovementMethod.getInstance()

        // Taps go to this activity's onClick, which dispatches them by view id.
        findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener(this)
        setUpViewPager()
    }

    /**
     * Page order follows the order of the addFragment calls: the first intro page, then the video
     * page, then the survey page. Each FragmentIntro2 gets an icon, a title and a message.
     */
    private fun setUpViewPager(){
        val adpIntroduction = AdapterIntroduction(this)
        adpIntroduction.addFragment(FragmentIntro1.createInstance())
        val watchVideoTitle: String = this.getString(R.string.txt_watch_video)
        val watchVideoMessage: String = this.getString(R.string.txt_video_msg)
        adpIntroduction.addFragment(
            FragmentIntro2.createInstance(
                R.drawable.ic_video,
                watchVideoTitle,
                watchVideoMessage
            )
        )
        val surveyTitle: String = this.getString(R.string.txt_take_survey)
        val surveyMessage: String = this.getString(R.string.txt_survey_msg)
        adpIntroduction.addFragment(
            FragmentIntro2.createInstance(
                R.drawable.ic_surveyor,
                surveyTitle,
                surveyMessage
            )
        )
        // The pager receives the adapter first, and the same pager is then handed to the
        // indicator, so its dots follow these three pages.
        findViewById<ViewPager2>(R.id.vpIntroduction).adapter = adpIntroduction

        //set view pager to indicator
        findViewById<CircleIndicator3>(R.id.pageIndicator).setViewPager(findViewById<ViewPager2>(R.id.vpIntroduction))
    }

    /**
     * Only the login button is handled. Taps from any other view, or a null view, match no branch
     * and do nothing.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btnLogin -> {
                goToLoginScreen()
            }
        }
    }


    /**
     * The page count always equals the number of fragments added, and a given position returns a
     * new copy of the fragment that was added at that index, with the same arguments.
     */
    class AdapterIntroduction(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

        // introduction pages
        private val alFragments = ArrayList<Fragment>()

        /**
         * Fragments added here act only as templates for a class and its arguments. All adding
         * must be done before the adapter is attached, because getItemCount reports the list size.
         */
        fun addFragment(fragment: Fragment) {
            alFragments.add(fragment)
        }

        override fun getItemCount(): Int {
            return alFragments.size
        }

        /**
         * Rebuilds the fragment through reflection, so the template's class must have an
         * accessible no-argument constructor. The arguments Bundle is copied, so the new fragment
         * never shares the template's bundle. A template without arguments yields a fragment whose
         * arguments are null. For example, position 2 gives a new FragmentIntro2 holding the
         * survey icon, title and message.
         */
        override fun createFragment(position: Int): Fragment {
            val source = alFragments[position]
            val fragment = source.javaClass.getDeclaredConstructor().newInstance()
            fragment.arguments = source.arguments?.let { Bundle(it) }
            return fragment
        }
    }

}
