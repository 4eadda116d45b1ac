package components;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class IDTextField extends JTextField {

    public IDTextField() {
        setText("");
        createImage(5, 5);
        this.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(javax.swing.event.CaretEvent evt) {
                IDTextFieldCaretUpdate(evt);
            }
        });
        this.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                IDTextFieldFocusLost(evt);
            }
        });
    }
    private boolean SHOW_MESSAGE_IN_ERROR;
    private boolean ALLOW_ANY_NUMBERS;
    boolean error;
    public String idText = "";

    private void IDTextFieldCaretUpdate(javax.swing.event.CaretEvent evt) {
        // error stays set until a focus loss shows its message.
        idText = "";
        for (int i = 0; i < super.getText().length(); i++) {
            if (Character.isDigit(super.getText().charAt(i))) {
                idText += super.getText().charAt(i);
            } else {
                error = true;
            }
        }
    }

    private void IDTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        // Writing back the digits-only copy drops every rejected character.
        super.setText(idText);
        if (SHOW_MESSAGE_IN_ERROR) {
            if (!ALLOW_ANY_NUMBERS && super.getText().length() != 9) {
                JOptionPane.showMessageDialog(null, "ID Number is invalid ,Different than 9 Numbers");
            }
            if (error) {
                JOptionPane.showMessageDialog(null, "You Entered an invalid character.");
                error = false;
            }
        }
    }

    public void setShowErrorMessages(boolean b) {
        SHOW_MESSAGE_IN_ERROR = b;
    }

    public void setAllowAnyNumbers(boolean b) {
        ALLOW_ANY_NUMBERS = b;
    }

    public boolean isShowError() {
        return SHOW_MESSAGE_IN_ERROR;
    }

    /**
     * Returns {year, month, day}, all zero when the text is shorter than 5 characters, month and
     * day zero when the day number is past the year's end.
     */
    public int[] getDOB() {
        int[] dob = new int[3];
        if (getText().length() >= 5) {
            dob[0] = Integer.parseInt("19" + this.getText().substring(0, 2));
            int[] months = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
            // The leap test is only year % 4, so 1900 also gets 29 days.
            months[1] = (dob[0] % 4 == 0) ? 29 : 28;
            // turn month lengths into running totals of days
            for (int i = 0; i < months.length - 1; i++) {
                months[i + 1] += months[i];
            }
            // digits 3-5 hold the day number, offset by 500 when getGender() is true
            int j = (this.getGender()) ? Integer.parseInt(this.getText().substring(2, 5)) - 500 : Integer.parseInt(this.getText().substring(2, 5));
            int i = 0;
            // A day number above the year's running total leaves month and day zero. E.g.
            // "85045": year 1985, j=45 exceeds 31 but not 59, so month 2, day 45-31=14.
            while (i < months.length && j > months[i]) {
                i++;
            }
            if (i < months.length) {
                dob[1] = i + 1;
                dob[2] = j - (i > 0 ? months[i - 1] : 0);
            }
        }
        return dob;
    }

    public boolean getGender() {
        if (this.getText().length() >= 5) {
            // Exactly 500 gives false, so getDOB does not subtract 500 for it.
            return Integer.parseInt(this.getText().substring(2, 5)) > 500;
        }
        return false;
    }
}
