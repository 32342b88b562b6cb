/*
 * Collects a real name and an 18-character ID number in a bottom sheet and passes both trimmed
 * values to onConfirm. A single TextWatcher on both inputs drives checkInputValid and then
 * updateButtonState, so the next button is enabled only while both lengths pass. Below the inputs,
 * an agreement line combines a coloured, clickable title with grey hint text. The binding lives
 * only between onCreateView and onDestroyView, and every method that reads it must run inside that
 * window.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BindBankDialogBinding

class BindBankDialog(
    private val bankName: String = "",
    // Null only in a sheet that the system re-created (rotation, a restored process).
    private val onConfirm: ((String, String) -> Unit)? = null
) : BottomSheetDialogFragment() {

    /**
     * Null outside the view's lifetime; the binding getter throws if it is read after
     * onDestroyView.
     */
    private var _binding: BindBankDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet container exists only once the dialog is shown. Its default background is then
        // removed so the layout's own drawing shows, and its content is clipped to the view
        // outline.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                    background = null
                    clipToOutline = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BindBankDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A re-created sheet has lost its callback, so it closes rather than confirm to nobody.
        if (onConfirm == null) return dismiss()
        initView()
    }

    private fun initView() {
        isCancelable = true
        // The window resizes when the soft keyboard opens instead of being covered by it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.apply {
            nextButton.setOnClickListener {
                onNextClick()
            }

            // Both fields share one watcher, so an edit in either field re-checks both values.
            nameInput.addTextChangedListener(inputWatcher)
            idCardInput.addTextChangedListener(inputWatcher)

            setupAgreementText()

            // 初始状态设置
            updateButtonState(false)
        }
    }

    /**
     * Property initializers run during construction, so this watcher already exists when initView
     * attaches it, even though it is declared later.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            checkInputValid()
        }
    }

    private fun checkInputValid() {
        val name = binding.nameInput.text?.toString()?.trim() ?: ""
        val idCard = binding.idCardInput.text?.toString()?.trim() ?: ""

        // The check counts length only. For example, a two-character name with a 17-character ID
        // stays disabled, and an 18th character enables the button.
        val isValid = name.length >= 2 && idCard.length == 18
        updateButtonState(isValid)
    }

    private fun setupAgreementText() {
        // The spans split this string at AGREEMENT_TEXT.length. The bracketed title (8 characters)
        // gets the link colour and the click, and the rest gets the hint colour.
        val text = "$AGREEMENT_TEXT$AGREEMENT_HINT"
        val spannableString = SpannableString(text)

        // 使用颜色资源
        val linkColor = requireContext().getColor(R.color.main)
        val hintColor = requireContext().getColor(R.color.hint)

        spannableString.apply {
            // 链接文字颜色

            setSpan(
                ForegroundColorSpan(linkColor),
                0, AGREEMENT_TEXT.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 提示文字颜色
            setSpan(
                ForegroundColorSpan(hintColor),
                AGREEMENT_TEXT.length, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 点击事件
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Intent(requireContext(), AgreementActivity::class.java).apply {
                        putExtra("index", 5)
                        startActivity(this)
                    }
                }

                // Without this override, ClickableSpan draws an underline in the default link
                // colour. Here the underline is removed and linkColor is kept.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.apply {
                        isUnderlineText = false
                        color = linkColor
                    }
                }
            }, 0, AGREEMENT_TEXT.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.agreementText.apply {
            this.text = spannableString
            // LinkMovementMethod is what delivers taps to the ClickableSpan. The transparent
            // highlight hides the selection tint on press.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun updateButtonState(isValid: Boolean) {
        binding.nextButton.apply {
            isEnabled = isValid
            setBackgroundResource(
                if (isValid) R.drawable.rect_main_25 else R.drawable.rect_default_25
            )
            setTextColor(
                context.getColor(
                    if (isValid) R.color.white else R.color.hint
                )
            )
        }
    }

    private fun onNextClick() {
        val name = binding.nameInput.text?.toString()?.trim() ?: ""
        val idCard = binding.idCardInput.text?.toString()?.trim() ?: ""

        // These checks are looser than checkInputValid: a one-character name passes here.
        // onNextButtonClick can also reach this method without going through the enabled button.
        when {
            name.isEmpty() -> {
                Toast.makeText(context, "请输入真实姓名", Toast.LENGTH_SHORT).show()
                return
            }
            idCard.length != 18 -> {
                Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // The dialog closes only after the values have been handed on, and it stays open after
        // either warning toast.
        onConfirm?.invoke(name, idCard)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both watchers are removed while the binding is still set, since afterTextChanged would
        // otherwise dereference a null binding.
        binding.nameInput.removeTextChangedListener(inputWatcher)
        binding.idCardInput.removeTextChangedListener(inputWatcher)
        _binding = null
    }

    companion object {
        private const val AGREEMENT_TEXT = "《一键绑卡协议》"
        private const val AGREEMENT_HINT = "为了保障您的权益，请您在点击按钮之前，务必审慎阅读、充分理解各协议内容。"

        /**
         * This factory only forwards its arguments to the constructor, so the callback is not
         * saved anywhere that would survive re-creation.
         */
        fun newInstance(bankName: String, onConfirm: (String, String) -> Unit) = BindBankDialog(bankName,onConfirm)

        /** The next button's click: hands on to the dialog's onNextClick. */
        @JvmStatic
        fun onNextButtonClick(dialog: BindBankDialog, v: android.view.View) {
            dialog.onNextClick()
        }
    }
}
