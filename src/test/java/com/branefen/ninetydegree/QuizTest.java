/*
 * Drives the quiz screens through Robolectric against the stub server. The class picker must list
 * ten classes and pass the tapped class's server id to QuizActivity. QuizActivity must show each
 * question with its four options, judge Submit with a popup, and close after Next on the last
 * question. launchQuiz builds the intent and returns only once the question panel is visible, so
 * tests that use it start with the first question already loaded. Each popup is dismissed with OK
 * before the next click.
 */
package com.branefen.ninetydegree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.ninetydegree.activity.QuizActivity;
import com.branefen.ninetydegree.activity.QuizClassSelectActivity;
import com.branefen.ninetydegree.model.QuizViewModel;
import com.branefen.ninetydegree.model.Status;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Pick a class, then answer its quiz from the stub server. */
public class QuizTest extends AppTestBase {

    @Test
    public void classSelectListsTenClassesAndSendsMappedId() {
        QuizClassSelectActivity select = launch(QuizClassSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // Ten rows are expected, but only the first three labels are pinned, so the order of the
        // rest is not checked here.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(texts(list).startsWith("Class One\nClass Two\nClass Three\n"));
        // Position 2 is "Class Three", and the intent must carry id 1 rather than the row index.
        // This shows the row is mapped to its server class id.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("class_selected", 0));
    }

    @Test
    public void quizShowsEveryQuestionAndFinishesOnTheLast() {
        QuizActivity quiz = launchQuiz(1); // class "Three"
        String[][] questions = {
                {"What is half of 10?", "2\n4\n6\n5\n"},
                {"What do plants need to make food?", "Sunlight\nSand\nPlastic\nSalt\n"},
                {"How many legs does an insect have?", "4\n8\n6\n10\n"}};
        // These are the correct radio buttons per question, in option order: the fourth (5), the
        // first (Sunlight) and the third (6).
        int[] right = {R.id.rb_four, R.id.rb_one, R.id.rb_three};
        for (int i = 0; i < questions.length; i++) {
            assertEquals(questions[i][0], text(quiz, R.id.question));
            assertEquals(questions[i][1], texts(quiz.findViewById(R.id.radioGroup)));
            // The forward button reads Finish only on the last question; with three questions,
            // that is when i is 2.
            assertEquals(i == questions.length - 1 ? "Finish" : "Next", text(quiz, R.id.next));
            quiz.findViewById(right[i]).performClick();
            quiz.findViewById(R.id.submit).performClick();
            assertTrue(popup().contains("Congratulation"));
            clickPopupOk();
            // On the last question, Next finishes the activity instead of advancing, which the
            // check after the loop confirms.
            quiz.findViewById(R.id.next).performClick();
        }
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void submitChecksTheChosenAnswer() {
        QuizActivity quiz = launchQuiz(9); // class "One"
        quiz.findViewById(R.id.submit).performClick();
        assertTrue(popup().contains("Please select your answer and try again"));
        clickPopupOk();

        // On class One's first question the second option is wrong, so the popup names the right
        // answer, 5.
        quiz.findViewById(R.id.rb_two).performClick();
        quiz.findViewById(R.id.submit).performClick();
        assertTrue(popup().contains("Correct ans is 5"));
        clickPopupOk();

        // Next clears the choice, so Submit asks again instead of judging the old pick.
        quiz.findViewById(R.id.next).performClick();
        assertEquals("Which letter comes after A?", text(quiz, R.id.question));
        quiz.findViewById(R.id.submit).performClick();
        assertTrue(popup().contains("Please select your answer and try again"));
        clickPopupOk();

        // A class with no quizzes shows no question.
        QuizActivity empty = launch(QuizActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("class_selected", 5));
        // An empty class never makes the question panel visible, so launchQuiz's wait can't be
        // used here. Instead the test waits for the view model's response to reach SUCCESS, then
        // checks that the panel stayed hidden.
        QuizViewModel model = new ViewModelProvider(empty).get(QuizViewModel.class);
        assertTrue(idleUntil(() -> model.getApiResponse().getValue().status == Status.SUCCESS));
        assertEquals(View.GONE, empty.findViewById(R.id.ll_question).getVisibility());
        // An empty quiz leaves the screen open rather than finishing it.
        assertFalse(empty.isFinishing());
    }

    @Test
    public void backLeavesQuizWhenNoExplanationShows() {
        QuizActivity quiz = launchQuiz(9);
        // With no answer explanation on screen, back goes straight to finishing the activity.
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    /**
     * Also adds the "type" extra with the value "quiz". The assert fails the calling test if the
     * question panel never becomes visible.
     */
    private static QuizActivity launchQuiz(int classId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("class_selected", classId).putExtra("type", "quiz");
        QuizActivity quiz = launch(QuizActivity.class, intent);
        assertTrue(idleUntil(() -> quiz.findViewById(R.id.ll_question).getVisibility() == View.VISIBLE));
        return quiz;
    }

    private static String text(QuizActivity quiz, int id) {
        // Reads the text of any TextView on the quiz screen as a plain String.
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }
}
