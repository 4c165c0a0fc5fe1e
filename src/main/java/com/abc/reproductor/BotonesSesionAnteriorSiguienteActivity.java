/*
 * Settings screen with one tab per device type, each tab holding a three-choice radio group for
 * the "prefSer6_<position>" preference. onCreate applies the locale, theme and layout, then gives
 * the pager an adapter and a tab strategy. It opens on the tab that matches the service's current
 * device type. Each SesionAnteriorFragment reads its tab position from its arguments, attaches
 * SessionButtonsRadioListener and then checks the stored choice.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import unnamed.SesionAnteriorTabStrategy;
import com.google.android.material.tabs.TabLayoutMediator;

public class BotonesSesionAnteriorSiguienteActivity extends AppCompatActivity
{
    public final BotonesSesionAnteriorSiguienteActivity self = this;

    public static String[] tipoDispositivos;

    @Override
    public final void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Locale and theme are applied before setContentView, so the inflated views use them.
        Global.applyLocale( self, -1 );

        setTheme( Global.themeResources[ Global.themeIndex ] );
        setContentView( R.layout.activity_tab_tipo_dispositivo );

        setTitle( R.string.prefSer6_título );

        setSupportActionBar( findViewById( R.id.toolbar ) );
        // A missing action bar makes getSupportActionBar return null; the resulting
        // NullPointerException is caught and shown through Global.showMessage.
        try
        {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled( true );
        }
        catch ( NullPointerException e )
        {
            Global.showMessage( self, null, "onCreate[toolbar]: " + e.toString() );
        }

        // Static, and overwritten by every onCreate of this activity.
        tipoDispositivos = getResources().getStringArray( R.array.prefSer67_listaTipoDispositivos );

        ViewPager2 viewPager2 = findViewById( R.id.viewPager );
        SessionButtonsPagerAdapter adapter = new SessionButtonsPagerAdapter( self );
        viewPager2.setAdapter( adapter );
        viewPager2.setUserInputEnabled( true );

        TabLayout tabLayout = findViewById( R.id.tabLayout );
        new TabLayoutMediator( tabLayout, viewPager2, new SesionAnteriorTabStrategy( this ) ).attach();
        // Device types 0 to 3 select their own tab; anything above 3 opens the first tab.
        int tipoDispositivo = ServicioReproduccionMedios.deviceType > 3 ? 0 : ServicioReproduccionMedios.deviceType;
        tabLayout.selectTab( tabLayout.getTabAt( tipoDispositivo ), true );
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        Global.applyOrientation( this );
    }

    @Override
    public final boolean onOptionsItemSelected( MenuItem item )
    {
        // Home finishes the activity; every item, handled or not, returns true.
        switch ( item.getItemId() )
        {
            case android.R.id.home:
                finish();
        }

        return true;
    }

    public static class SesionAnteriorFragment extends Fragment
    {
        public int position;

        @Nullable
        @Override
        public final View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
        {
            // requireArguments throws if the fragment was created without arguments.
            position = requireArguments().getInt( "position" );
            View root = inflater.inflate( R.layout.cuadro_ajuste_botones_sesion, container, false );

            return root;
        }

        @Override
        public final void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState )
        {
            // The array needs at least three entries, one per radio button.
            String[] lista = getResources().getStringArray( R.array.prefSer6_lista );

            RadioGroup radioGroup = view.findViewById( R.id.RG1 );
            RadioButton button0 = view.findViewById( R.id.RB0 );
            RadioButton button1 = view.findViewById( R.id.RB1 );
            RadioButton button2 = view.findViewById( R.id.RB2 );
            button0.setText( lista[ 0 ] );
            button1.setText( lista[ 1 ] );
            button2.setText( lista[ 2 ] );

            int valorDefecto = Integer.parseInt( getString( R.string.prefSer6_valorDefecto ) );
            int value = Global.displayPreferences.getInt( "prefSer6_" + position, valorDefecto );
            // A stored value outside the list's range writes valorDefecto back under this key and
            // checks the first button on this pass.
            if ( value < 0 || value >= lista.length )
            {
                value = 0;
                Global.displayPreferences.edit().putInt( "prefSer6_" + position, valorDefecto ).apply();
            }

            int id;
            switch ( value )
            {
                // Values 3 and above, possible only with a list longer than three, also land on
                // the first button.
                default:
                case 0:
                    id = button0.getId();
                    break;

                case 1:
                    id = button1.getId();
                    break;

                case 2:
                    id = button2.getId();
                    break;
            }

            // Attached before check, so the initial selection can also reach the listener.
            radioGroup.setOnCheckedChangeListener( new SessionButtonsRadioListener( this ) );
            radioGroup.check( id );
        }
    }
}
