/*
 * Opens a window holding one IDTextField, two check boxes that switch its error pop-ups and its
 * digit-count rule while it runs, and a Read button that prints the field's date-of-birth array
 * and gender flag into a label.
 */
import components.IDTextField;
import java.awt.FlowLayout;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

/** A host form for IDTextField; after the build: java -cp target/classes example/IDTextFieldExample.java */
public class IDTextFieldExample {

    public static void main(String[] args) {
        JFrame frame = new JFrame("IDTextField");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLayout(new FlowLayout());
        IDTextField field = new IDTextField();
        field.setColumns(10);
        field.setShowErrorMessages(true);
        // The box starts from the field's own flag, which was just set on, so the two agree before
        // any click.
        JCheckBox showErrors = new JCheckBox("Show error messages", field.isShowError());
        showErrors.addActionListener(e -> field.setShowErrorMessages(showErrors.isSelected()));
        JCheckBox allowAny = new JCheckBox("Allow any numbers");
        allowAny.addActionListener(e -> field.setAllowAnyNumbers(allowAny.isSelected()));
        JLabel result = new JLabel();
        JButton read = new JButton("Read");
        read.addActionListener(e -> {
            result.setText(Arrays.toString(field.getDOB()) + " " + field.getGender());
            // Repacks because the label's new text may be wider than the old text.
            frame.pack();
        });
        frame.add(field);
        frame.add(showErrors);
        frame.add(allowAny);
        frame.add(read);
        frame.add(result);
        frame.pack();
        frame.setVisible(true);
    }
}
