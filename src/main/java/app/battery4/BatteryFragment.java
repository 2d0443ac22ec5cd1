/*
 * Shows battery details in a fragment whose layout comes from BatteryInfoBinding. Between onResume
 * and onPause the fragment registers batteryReceiver for one action. Each matching broadcast reads
 * five integer extras, builds a new BatteryInfo and passes it to updateBattery. updateBattery
 * stores that object and calls refreshViews, which writes its values into the bound views.
 * initViews also calls refreshViews when a BatteryInfo already exists, so views built after a
 * broadcast show the stored values.
 */
package app.battery4;

import app.dialog.base.BaseBindingFragment;

import app.util4.FragmentVisibility;

import app.util3.StringDecoder;

import app.binding2.BatteryInfoBinding;

import app.model.BatteryInfo;

import resources.ResourceStrings;

import text.TextBuilder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;

public class BatteryFragment extends BaseBindingFragment<BatteryInfoBinding> {
    /**
     * Holds the last BatteryInfo built or handed to updateBattery. It is null until then, and
     * refreshViews returns early while it is null.
     */
    public BatteryInfo battery;
    /**
     * One receiver per fragment instance, so the object registered in onResume is the same one
     * unregistered in onPause.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and other actions are ignored. The decoded constant is the receiver of
            // equals, so a null action just compares false.
            if (null != intent && StringDecoder.decode("", "").equals(intent.getAction())) {
                // A missing extra reads as -1 here and in the reads below.
                int level = intent.getIntExtra(StringDecoder.decode("", ""), -1);
                int scale = intent.getIntExtra(StringDecoder.decode("", ""), -1);
                int status = intent.getIntExtra(StringDecoder.decode("", ""), -1);
                // A full battery also counts as charging; the -1 default counts as not charging.
                boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;

                // value comes in tenths: split into whole and fractional part
                int health = intent.getIntExtra(StringDecoder.decode("", ""), -1);
                // For example, 253 gives "25", the decoded separator, "3", then the decoded
                // suffix; -1 gives "0" and "-1" because Java division truncates toward zero.
                String healthTxt = "" + (health / 10) + StringDecoder.decode("", "") + (health % 10) + StringDecoder.decode("", "");

                int voltage = intent.getIntExtra(StringDecoder.decode("", ""), -1);
                // The float cast keeps the fraction: 4123 becomes 4.123 before formatting, where
                // integer division would give 4.
                String formattedFloat = new DecimalFormat(StringDecoder.decode("", ""))
                        .format((float) voltage / 1000);
                String voltageTxt = TextBuilder.start(formattedFloat)
                        .append(StringDecoder.decode("", ""))
                        .toString();

                // A fresh object on each broadcast, so references to the previous one keep their
                // old values.
                battery = new BatteryInfo();
                battery.setLevel(level);
                battery.setScale(scale);
                battery.setCharging(charging);
                battery.setTemp(healthTxt);
                battery.setVolt(voltageTxt);

                // Without a handler argument, registerReceiver delivers on the main thread, so
                // views can be set from here.
                updateBattery(battery);
            }
        }
    };

    @NonNull
    @Override
    public String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void initViews() {
        // getActivity must be non-null here; the service name comes from a decoded string.
        BatteryManager batteryManager = (BatteryManager) getActivity().getSystemService(StringDecoder.decode("", ""));
        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        binding.capacityText.setText(ResourceStrings.format());

        // Covers a broadcast that arrived before the views were initialised.
        if (battery != null) {
            refreshViews();
        }
    }

    /**
     * A null event is stored too; the views then keep whatever they last showed.
     */
    public void updateBattery(BatteryInfo event) {
        this.battery = event;
        if (battery != null) {
            refreshViews();
        }
    }

    public final void refreshViews() {
        if (battery == null) {
            return;
        }
        // Float division, times 100, truncated: level 1 with scale 3 gives 33.33, then 33.
        int percent = (int) ((float) battery.getLevel() / battery.getScale() * 100);
        // 49 and below are red; 50 and above take the color resource.
        if (percent < 50) {
            binding.electricView.setTextColor(Color.RED);
        } else {
            binding.electricView.setTextColor(getContext().getResources().getColor(2131099770));
        }
        binding.electricView.setText(percent + StringDecoder.decode("", ""));

        if (battery.isCharging()) {
            binding.chargingText.setText(StringDecoder.decode("", ""));
            binding.chargingText.setTextColor(requireActivity().getResources().getColor(2131099770));
        } else {
            binding.chargingText.setText(StringDecoder.decode("", ""));
            binding.chargingText.setTextColor(requireActivity().getResources().getColor(2131099773));
        }
        // tempText gets the tenths text and healthText gets the voltage text, as set on
        // BatteryInfo in the receiver.
        binding.tempText.setText(battery.getTemp());
        binding.healthText.setText(battery.getVolt());
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + percent);
    }

    @NonNull
    @Override
    public BatteryInfoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false, so the fragment machinery attaches the view.
        return BatteryInfoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, false goes to FragmentVisibility; onViewCreated
        // passes true.
        if (!hidden) {
            FragmentVisibility.of(this)
                .visible(false)
                .apply();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so no broadcasts reach the fragment while it
        // is paused.
        if (batteryReceiver != null) {
            getActivity().unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new filter with a single decoded action and registers it on the
        // activity.
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(StringDecoder.decode("", ""));
        requireActivity().registerReceiver(batteryReceiver, batteryFilter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentVisibility.of(this)
            .visible(true)
            .apply();
    }
}
