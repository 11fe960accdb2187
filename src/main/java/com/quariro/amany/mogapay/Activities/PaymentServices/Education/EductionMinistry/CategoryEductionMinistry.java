/*
 * Shows nineteen service cards and a back button, hides each card whose service code the stored
 * privilege list marks 'false', and gives every card its own listener class. onCreate inflates
 * activity_category_scholastic_expenses and calls bindViews. bindViews looks up each card, the
 * toolbar title and the back button, and then calls bindTitle, which sets the title and runs
 * applyCardVisibility. bindListeners runs last and hands this activity to each listener it
 * creates. The only state is the view fields, filled once per onCreate.
 */
package com.quariro.amany.mogapay.Activities.PaymentServices.Education.EductionMinistry;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.payment.receipt.DialogHelper;
import app.payment.receipt.PrivilegePrefs;

import com.quariro.amany.mogapay.Activities.BaseActivity;
import com.quariro.amany.mogapay.R;

import java.util.ArrayList;

public class CategoryEductionMinistry extends BaseActivity {
    /**
     * There is one card for each code tested in applyCardVisibility. Each card is looked up in
     * bindViews and given a listener in bindListeners. Adding or removing a service therefore
     * means changing the field list, both of those methods and the code chain together.
     */
    private CardView ministryCard, examFeesCard, feeEnrollmentTeachersCard,
            japaneseSchoolAchievementCard, payFineDroppingCard, feesReregistrationCard, payAbsenceFeesSecondCard, payAbsenceFeesFirstCard,
            feeForeignExamCard, secondaryCertificateGrievanceCard, applicationTrainingCard,
            completingTuitionCard, tuitionInstallmentsCard, examFeesIntlOneSubjectCard, examFeesIntlTwoSubjectsCard,
            examFeesIntlThreeSubjectsCard, technologySchoolsExamFeesCard, technicalEducationCard, schoolsExcellenceCard;
    private TextView titleView;
    private ImageView backButton;

    private void bindTitle() {
        titleView.setText(getResources().getString(R.string.TheMinistryofEducation));
        // applyCardVisibility needs every card field assigned, which is why it runs from bindTitle
        // at the end of bindViews rather than earlier.
        applyCardVisibility();
    }

    /**
     * Hides the card of each service that the locally stored privilege list
     * marks as unavailable.
     */
    private void applyCardVisibility() {
        PrivilegePrefs prefs = new PrivilegePrefs(this);
        ArrayList<String> privileges = prefs.getPrivileges();
        DialogHelper dialogHelper = new DialogHelper(this);
        // Entries are handled one at a time and each matches at most one branch, so their order in
        // the list does not matter. A code that never appears, or appears with any status other
        // than 'false', leaves its card as the layout declares it.
        for (int i = 0; i < privileges.size(); i++) {
            String status = dialogHelper.stripDigits(privileges.get(i));
            // Digits from anywhere in the entry are joined in order, so 'false258' gives '258'. An
            // entry holding digits besides its code would match none of the branches below.
            String code = privileges.get(i).replaceAll("[^0-9]", "");
            // CategoryEduction counts these same codes toward its own card, so changing a code
            // here may also need a change there.
            if (code.equals("217") && status.equals("false"))
                ministryCard.setVisibility(View.GONE);
            else if (code.equals("258") && status.equals("false"))
                examFeesCard.setVisibility(View.GONE);
            else if (code.equals("338") && status.equals("false"))
                feeEnrollmentTeachersCard.setVisibility(View.GONE);
            else if (code.equals("339") && status.equals("false"))
                japaneseSchoolAchievementCard.setVisibility(View.GONE);
            else if (code.equals("340") && status.equals("false"))
                payFineDroppingCard.setVisibility(View.GONE);
            else if (code.equals("341") && status.equals("false"))
                feesReregistrationCard.setVisibility(View.GONE);
            else if (code.equals("342") && status.equals("false"))
                payAbsenceFeesSecondCard.setVisibility(View.GONE);
            else if (code.equals("343") && status.equals("false"))
                payAbsenceFeesFirstCard.setVisibility(View.GONE);
            else if (code.equals("344") && status.equals("false"))
                feeForeignExamCard.setVisibility(View.GONE);
            else if (code.equals("345") && status.equals("false"))
                secondaryCertificateGrievanceCard.setVisibility(View.GONE);
            else if (code.equals("346") && status.equals("false"))
                applicationTrainingCard.setVisibility(View.GONE);
            else if (code.equals("484") && status.equals("false"))
                tuitionInstallmentsCard.setVisibility(View.GONE);
            else if (code.equals("474") && status.equals("false"))
                completingTuitionCard.setVisibility(View.GONE);
            else if (code.equals("557") && status.equals("false"))
                examFeesIntlOneSubjectCard.setVisibility(View.GONE);
            else if (code.equals("558") && status.equals("false"))
                examFeesIntlTwoSubjectsCard.setVisibility(View.GONE);
            else if (code.equals("559") && status.equals("false"))
                examFeesIntlThreeSubjectsCard.setVisibility(View.GONE);
            else if (code.equals("560") && status.equals("false"))
                technologySchoolsExamFeesCard.setVisibility(View.GONE);
            else if (code.equals("561") && status.equals("false"))
                technicalEducationCard.setVisibility(View.GONE);
            else if (code.equals("562") && status.equals("false"))
                schoolsExcellenceCard.setVisibility(View.GONE);
        }
    }

    /**
     * findViewById returns null for an id the inflated layout lacks. The first setVisibility or
     * setOnClickListener call on that field would then throw, so this must run after
     * setContentView.
     */
    private void bindViews() {
        // This uses the same id name as the first card on CategoryEduction, but it is looked up in
        // this screen's own layout. Code 217 hides it.
        ministryCard = findViewById(R.id.TheMinistryofEducation);
        examFeesCard = findViewById(R.id.examFees);
        feeEnrollmentTeachersCard = findViewById(R.id.Fee_enrollment_teachers);
        japaneseSchoolAchievementCard = findViewById(R.id.japanese_school_achievement);
        payFineDroppingCard = findViewById(R.id.pay_fine_dropping);
        feesReregistrationCard = findViewById(R.id.fees_reregistration);
        payAbsenceFeesSecondCard = findViewById(R.id.pay_absence_fees_second_time);
        payAbsenceFeesFirstCard = findViewById(R.id.pay_absence_fees_first_time);
        feeForeignExamCard = findViewById(R.id.fee_foreign_exam);
        secondaryCertificateGrievanceCard = findViewById(R.id.secondary_certificate_grievance);
        applicationTrainingCard = findViewById(R.id.application_training_students);
        completingTuitionCard = findViewById(R.id.completingTuitionFees);
        tuitionInstallmentsCard = findViewById(R.id.tuitionFeesInInstallments);
        // The title and back button are looked up in the middle of the cards. The order of these
        // lookups does not matter, only that all of them finish before bindTitle.
        titleView = findViewById(R.id.titleToolbar);
        backButton = findViewById(R.id.back);
        examFeesIntlOneSubjectCard = findViewById(R.id.examFeesInternationalOneSubject);
        examFeesIntlTwoSubjectsCard = findViewById(R.id.examFeesInternationalTwoSubjects);
        examFeesIntlThreeSubjectsCard = findViewById(R.id.examFeesInternationalThreeSubjects);
        technologySchoolsExamFeesCard = findViewById(R.id.technologySchoolsExamFees);
        technicalEducationCard = findViewById(R.id.technicalEducationStudents);
        schoolsExcellenceCard = findViewById(R.id.schoolsExcellenceScienceTechnology);
        // Last step, so that applyCardVisibility finds all nineteen card fields assigned.
        bindTitle();
    }

    /**
     * Listeners are attached even to cards that applyCardVisibility has hidden. A GONE view takes
     * no touches, so those listeners simply never fire. Because each card has a distinct listener
     * class, changing what one card does touches only that class.
     */
    private void bindListeners() {
        backButton.setOnClickListener(new BackToEducationListener(this));
        ministryCard.setOnClickListener(new ScholasticExpensesListener(this));
        examFeesCard.setOnClickListener(new ExamFeeListener(this));
        feeEnrollmentTeachersCard.setOnClickListener(new TeacherEnrollmentFeesListener(this));
        japaneseSchoolAchievementCard.setOnClickListener(new JapaneseSchoolAchievementListener(this));
        payFineDroppingCard.setOnClickListener(new DroppingFinePayListener(this));
        feesReregistrationCard.setOnClickListener(new ReregistrationFeesListener(this));
        payAbsenceFeesSecondCard.setOnClickListener(new AbsenceFeesSecondTimeListener(this));
        payAbsenceFeesFirstCard.setOnClickListener(new AbsenceFeesFirstTimeListener(this));
        feeForeignExamCard.setOnClickListener(new FeeForeignExamListener(this));
        secondaryCertificateGrievanceCard.setOnClickListener(new SecondaryCertificateGrievanceListener(this));
        applicationTrainingCard.setOnClickListener(new TrainingStudentsApplicationListener(this));
        completingTuitionCard.setOnClickListener(new CompletingTuitionFeesListener(this));
        tuitionInstallmentsCard.setOnClickListener(new TuitionFeesInstallmentsListener(this));
        examFeesIntlOneSubjectCard.setOnClickListener(new ExamFeesIntlOneSubjectListener(this));
        examFeesIntlTwoSubjectsCard.setOnClickListener(new ExamFeesIntlTwoSubjectsListener(this));
        examFeesIntlThreeSubjectsCard.setOnClickListener(new ExamFeesIntlThreeSubjectsListener(this));
        technologySchoolsExamFeesCard.setOnClickListener(new TechnologySchoolsExamFeesListener(this));
        technicalEducationCard.setOnClickListener(new TechnicalEducationStudentsListener(this));
        schoolsExcellenceCard.setOnClickListener(new ScienceTechnologyExcellenceListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_scholastic_expenses);

        // bindViews must come before bindListeners, because the listeners are set on the fields
        // that bindViews fills.
        bindViews();
        bindListeners();
    }
}
