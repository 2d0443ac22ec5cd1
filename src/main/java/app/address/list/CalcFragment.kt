/*
 * Screen that reads three numbers a, b and c, and shows two values: result, (b / a) / c, and
 * ratio, b / c, each rounded to three places by roundFloat. The fragment watches all three inputs
 * itself. Each edit clears both outputs and enables the calculate button only while every field
 * holds text. The button's click parses the fields and does the math.
 */
package app.address.list

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import app.databinding.CalcBinding
import app.dialog.base.BaseBindingFragment
import app.util3.StringDecoder as StringTable
import app.util2.roundFloat

class CalcFragment : BaseBindingFragment<CalcBinding>(), TextWatcher {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CalcBinding {
        return CalcBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getScreenName(): String {
        return StringTable.decode("", "")
    }

    @RequiresApi(24)
    override fun initViews() {
        binding.firstInput.addTextChangedListener(this)
        binding.secondInput.addTextChangedListener(this)
        binding.thirdInput.addTextChangedListener(this)
        // A field can hold text that is not a number, so a failed parse ends the click early and
        // leaves the outputs untouched.
        binding.calculateButton.setOnClickListener { v: View? ->
            val a: Float = binding.firstInput.getText().toString().toFloatOrNull() ?: return@setOnClickListener
            val b: Float = binding.secondInput.getText().toString().toFloatOrNull() ?: return@setOnClickListener
            val c: Float = binding.thirdInput.getText().toString().toFloatOrNull() ?: return@setOnClickListener
            // For a = 2, b = 10, c = 5: result is (10 / 2) / 5 = 1.0 and ratio is 10 / 5 = 2.0.
            binding.result.setText(java.lang.Float.toString(roundFloat((b / a) / c, 3)))
            binding.ratio.setText(java.lang.Float.toString(roundFloat(b / c, 3)))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Clearing here stops an old result from showing next to edited inputs until the next
        // click.
        binding.result.setText("")
        binding.ratio.setText("")
        if (!TextUtils.isEmpty(binding.firstInput.getText()) && !TextUtils.isEmpty(binding.thirdInput.getText()) && !TextUtils.isEmpty(
                binding.secondInput.getText()
            )
        ) {
            binding.calculateButton.setEnabled(true)
            binding.calculateButton.setBackground(resources.getDrawable(R.drawable.bg_button_enabled, null))
        } else {
            binding.calculateButton.setEnabled(false)
            binding.calculateButton.setBackground(resources.getDrawable(R.drawable.bg_button_disabled, null))
        }
    }
}
